/*
 * Keeps the help screen's root and its two views as passed to the constructor, without lookup or
 * checks.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_help; touchLayout is the root view.
 */
public final class HelpBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView testText;
    public final ConstraintLayout touchLayout;

    /**
     * When touchLayout is the root, the same view goes in both parameters; nothing here compares
     * them.
     */
    public HelpBinding(ConstraintLayout rootView, AppCompatTextView testText,
            ConstraintLayout touchLayout) {
        this.rootView = rootView;
        this.testText = testText;
        this.touchLayout = touchLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
