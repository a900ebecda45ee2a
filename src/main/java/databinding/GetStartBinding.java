/*
 * Pairs the start screen's root layout with its one button; both are stored as passed to the
 * constructor, with no lookup by id and no checks.
 */
package databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_get_start.
 */
public final class GetStartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button startButton;

    public GetStartBinding(ConstraintLayout rootView, Button startButton) {
        this.rootView = rootView;
        this.startButton = startButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
