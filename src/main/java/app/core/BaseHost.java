package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHost extends RecyclerView.ViewHolder {
    /**
     * Passes the row's view to RecyclerView.ViewHolder.
     */
    protected BaseHost(View view) {
        super(view);
    }
}
