/*
 * Click listener for IncomingActivity; action chooses the button. 0 toggles the test flash, 1
 * opens the rating dialog, and any other value handles the rating prompt. For that prompt it
 * records "user_review_first" as 1 in the "flash_setting" preferences, shows a short toast and
 * hides viewRate. The activity's binding is cast to ActivityIncomingBinding on each use, and the
 * lazily opened AppPrefs.prefs is shared with the other listeners.
 */
package app.ui.listeners;

import androidx.core.content.ContextCompat;
import app.databinding.ActivityIncomingBinding;
import app.core.BaseAdActivity;
import app.util.Utils;
import app.util.Checks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;

import prefs.AppPrefs;

public final class IncomingClickListener implements View.OnClickListener {

    public final int action;

    public final IncomingActivity activity;

    public IncomingClickListener(
            IncomingActivity incomingActivity, int action) {
        this.action = action;
        this.activity = incomingActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IncomingActivity incomingActivity = activity;

        switch (action) {

            // Written first but chosen only when action is neither 0 nor 1, since the order of
            // cases does not affect which one matches.
            default:
                Checks.checkParameterNotNull(incomingActivity, "this$0");

                if (AppPrefs.prefs == null) {
                    BaseApplication companion =
                            BaseApplication.instance;
                    AppPrefs.prefs =
                            Utils.prefsFor(
                                    "flash_setting", 0
                            );
                }
                SharedPreferences sharedPreferences = AppPrefs.prefs;

                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    // Stored as an int, so code reading this key must use getInt; getBoolean on it
                    // would throw ClassCastException.
                    edit.putInt("user_review_first", 1);
                }
                if (edit != null) {
                    edit.apply();
                }

                // A duration of 0 is Toast.LENGTH_SHORT, and the 8 passed to setVisibility below
                // is View.GONE, so the prompt also gives up its layout space.
                Toast.makeText(incomingActivity, incomingActivity.getString(R.string.string_review_case_4_title), 0).show();

                ((ActivityIncomingBinding) incomingActivity.getBinding()).viewRate.setVisibility(8);
                return;
            case 0:
                Checks.checkParameterNotNull(incomingActivity, "this$0");
                // blinking decides the direction. The button's background, text color and label
                // are then switched to match the new state.
                if (!incomingActivity.getBlinking()) {
                    // The start path calls startBlinking, then gives the button a white
                    // background, light text and the stop label.
                    incomingActivity.startBlinking();

                    ActivityIncomingBinding activityMainBinding = (ActivityIncomingBinding) incomingActivity.getBinding();

                    int colorFromResource = ContextCompat.getColor(
                            incomingActivity, R.color.color_white
                    );
                    activityMainBinding.btnTest.setBackgroundColor(colorFromResource);
                    ((ActivityIncomingBinding) incomingActivity.getBinding()).btnTest.setTextColor(
                            ContextCompat.getColor(
                                    incomingActivity, R.color.color_text_light
                            )
                    );
                    ((ActivityIncomingBinding) incomingActivity.getBinding()).btnTest.setText(incomingActivity.getString(R.string.string_home_flash_stop));
                } else {
                    // The flag is cleared before the flash is turned off and the blink thread
                    // interrupted, so the activity already reads as not blinking during the stop.
                    incomingActivity.setBlinking(false);
                    incomingActivity.turnOffFlash();
                    incomingActivity.getBlinkThread().interrupt();
                    ActivityIncomingBinding activityMainBinding2 = (ActivityIncomingBinding) incomingActivity.getBinding();

                    int colorFromResource2 = ContextCompat.getColor(
                            incomingActivity, R.color.color_bg_text_test
                    );
                    // The stop path restores the idle look: test background colour, white text and
                    // the test label. These are the inverse of the start path, so the two must
                    // change together.
                    activityMainBinding2.btnTest.setBackgroundColor(colorFromResource2);
                    ((ActivityIncomingBinding) incomingActivity.getBinding()).btnTest.setTextColor(
                            ContextCompat.getColor(
                                    incomingActivity, R.color.color_white
                            )
                    );
                    ((ActivityIncomingBinding) incomingActivity.getBinding()).btnTest.setText(incomingActivity.getString(R.string.string_home_flash_test));
                }
                return;
            case 1:
                Checks.checkParameterNotNull(incomingActivity, "this$0");
                try {
                    // rateDialog may be null, in which case the click does nothing. An exception
                    // from show() is caught so a click never crashes the activity.
                    Dialog dialog = incomingActivity.getRateDialog();
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    BaseAdActivity.LOGGER.log();
                    e2.getMessage();
                    return;
                }
        }
    }
}
