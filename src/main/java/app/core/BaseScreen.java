package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base with no members of its own; all behavior comes from RecyclerView.Adapter.
 */
public abstract class BaseScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
