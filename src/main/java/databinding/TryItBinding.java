/*
 * Holds the test screen's close button, ad frame and test label, each passed whole to the
 * constructor, with getRoot returning the layout that contains them.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_try_it.
 */
public final class TryItBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton closeButton;
    public final FrameLayout adContainer;
    /**
     * testButton is an AppCompatTextView, not a Button; a click listener set on it works the same,
     * since any view can take one.
     */
    public final AppCompatTextView testButton;

    public TryItBinding(ConstraintLayout rootView, AppCompatImageButton closeButton,
            FrameLayout adContainer, AppCompatTextView testButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.testButton = testButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
