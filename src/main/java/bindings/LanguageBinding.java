/*
 * Binds the language screen's views once by id and exposes them as final fields. inflate creates
 * the layout and delegates to bind, which checks each required view in turn and fails with the
 * resource name of the first one missing. LanguageV2Binding reuses both by copying the fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;
import databinding.ToolbarBinding;

/**
 * View binding of activity_language, a language list (LanguageV2Binding reuses it).
 */
public class LanguageBinding implements ViewBinding {
    /**
     * Returned by getRoot; the public fields are children found beneath it.
     */
    private final ConstraintLayout rootView;

    public final ToolbarBinding toolbarLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final FrameLayout adContainer;

    LanguageBinding(ConstraintLayout rootView, ToolbarBinding toolbarLayout,
            ProgressBar progressBar, RecyclerView recyclerView, FrameLayout adContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LanguageBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied until the caller
        // adds it to a container, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_language, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static LanguageBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block; id still holds the id just tried, so the
        // error names exactly that view.
        missingId: {
            id = R.id.toolbarLayout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            // The toolbar view is wrapped in its own ToolbarBinding rather than stored directly.
            ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, after all four
            // views were found.
            return new LanguageBinding((ConstraintLayout) rootView, toolbarLayout, progressBar,
                    recyclerView, adContainer);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
