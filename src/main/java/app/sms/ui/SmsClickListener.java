/*
 * Click handler for the SMS flash screen, where action picks one of three behaviours on the shared
 * SMSActivity. Action 0 toggles a test flash and restyles the test button to match. Action 1 shows
 * the activity's dialog. Any other action records that the review prompt was answered, shows a
 * toast and hides the rate view.
 */
package app.sms.ui;

import app.util.Checks;
import app.util.Utils;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.binding.SmsBinding;
import app.core.BaseAdActivity;
import prefs.AppPrefs;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

public final class SmsClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 and 1 have their own cases, and every other value runs the
     * review branch.
     */
    public final int action;
    public final SMSActivity activity;

    public SmsClickListener(SMSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int buttonText;
        switch (this.action) {
            case 0: {
                SMSActivity activity = this.activity;
                Checks.checkParameterNotNull(activity, "this$0");
                // Starting leaves flashing to the activity; stopping clears it here before
                // the torch is turned off and the flash thread interrupted.
                if (!activity.getFlashing()) {
                    activity.startSmsBlink();
                    SmsBinding binding = (SmsBinding) activity.getBinding();
                    // While flashing, the button turns white with light text and shows the stop
                    // label. The stop path restores the test colours and the test label.
                    binding.testButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_white));
                    ((SmsBinding) activity.getBinding()).testButton.setTextColor(ContextCompat.getColor(activity, R.color.color_text_light));
                    buttonText = R.string.string_home_flash_stop;
                    ((SmsBinding) activity.getBinding()).testButton.setText(activity.getString(buttonText));
                } else {
                    activity.setFlashing(false);
                    activity.turnOffTorch();
                    activity.getFlashThread().interrupt();
                    SmsBinding binding = (SmsBinding) activity.getBinding();
                    binding.testButton.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_bg_text_test));
                    ((SmsBinding) activity.getBinding()).testButton.setTextColor(ContextCompat.getColor(activity, R.color.color_white));
                    buttonText = R.string.string_home_flash_test;
                    ((SmsBinding) activity.getBinding()).testButton.setText(activity.getString(buttonText));
                }
                break;
            }
            case 1: {
                SMSActivity activity = this.activity;
                Checks.checkParameterNotNull(activity, "this$0");
                // Any exception from showing the dialog is logged and the click is dropped rather
                // than crashing the screen. A null dialog does nothing.
                try {
                    Dialog dialog = activity.getDialog();
                    if (dialog != null) {
                        dialog.show();
                    }
                    return;
                } catch (Exception e) {
                    BaseAdActivity.LOGGER.log();
                    e.getMessage();
                    return;
                }
            }
            default: {
                SMSActivity activity = this.activity;
                Checks.checkParameterNotNull(activity, "this$0");
                // The preferences are created on first use from the file named flash_setting. They
                // are then cached in AppPrefs.prefs for all later callers, including the seek bar
                // listener.
                if (AppPrefs.prefs == null) {
                    BaseApplication baseApplication = BaseApplication.instance;
                    AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                }
                SharedPreferences shd = AppPrefs.prefs;
                SharedPreferences.Editor edit = shd != null ? shd.edit() : null;
                if (edit != null) {
                    // Stores 1 under user_review_first, and apply writes it asynchronously. If
                    // there is no editor, the write is skipped, but the toast is still shown and
                    // the view still hidden.
                    edit.putInt("user_review_first", 1);
                }
                if (edit != null) {
                    edit.apply();
                }
                // Toast duration 0 is LENGTH_SHORT. Visibility 8 on the next line is GONE, so the
                // rate view also stops taking up layout space.
                Toast.makeText(activity, activity.getString(R.string.string_review_case_4_title), 0).show();
                ((SmsBinding) activity.getBinding()).viewRate.setVisibility(8);
            }
        }
    }
}
