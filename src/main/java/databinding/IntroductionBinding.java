/*
 * Holds the guide list screen's progress bar, list and included toolbar, all passed whole to the
 * constructor.
 */
package databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_introduction, the guide list.
 */
public final class IntroductionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    /**
     * The included toolbar comes as its own binding, so its Toolbar is reached through
     * toolbarBinding.toolbar.
     */
    public final ToolbarBinding toolbarBinding;

    public IntroductionBinding(ConstraintLayout rootView, ProgressBar progressBar,
            RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
