/*
 * Holds the app picker screen's views, each handed to the constructor already found. The toolbar
 * here is a plain Toolbar field, not a nested ToolbarBinding as in IntroductionBinding.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of activity_select_app; selectedCountText (mTvNumber) shows how many apps are selected.
 */
public final class SelectAppBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    /**
     * Typed as a plain TextView, so any TextView subclass from the layout fits; the count text is
     * written by whoever holds this binding.
     */
    public final TextView selectedCountText;
    public final MaterialCardView viewApply;

    public SelectAppBinding(ConstraintLayout rootView, ProgressBar progressBar,
            RecyclerView recyclerView, Toolbar toolbar, TextView selectedCountText,
            MaterialCardView viewApply) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.selectedCountText = selectedCountText;
        this.viewApply = viewApply;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
