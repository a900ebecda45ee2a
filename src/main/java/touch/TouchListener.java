/*
 * Attached to the overlay, it finishes the help screen when a touch is released.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;

import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;

/**
 * Touches on the help overlay: a tap anywhere closes it and uncovers the settings screen below.
 */
public final class TouchListener implements View.OnTouchListener {
    public final ActivityHelp activity;

    public TouchListener(ActivityHelp activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.finish();
        }
        // Returning true for every action, down included, keeps this view receiving the gesture,
        // so the later ACTION_UP arrives here.
        return true;
    }
}
