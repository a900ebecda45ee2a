/*
 * Reacts to button clicks on a notification settings screen, with the int type choosing one of
 * four actions on the activity captured at construction. Type 0 toggles the test blink and
 * restyles the test button to match. Type 1 shows the activity's dialog. Type 2 records a review
 * flag in the shared "flash_setting" preferences and hides the rate view. Any other type shows an
 * interstitial ad, then runs a NotificationTask that opens the app picker.
 */
package notification.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.core.BaseAdActivity;
import app.util.Checks;
import app.util.Utils;

import androidx.core.content.ContextCompat;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;

import databinding.ActivityNotificationBinding;

import prefs.AppPrefs;

public final class NotificationClickListener implements View.OnClickListener {
    // Selects which click action onClick performs
    public final int type;

    public final NotificationActivity activity;

    /**
     * Both values are fixed here, so one instance always performs the same action.
     */
    public NotificationClickListener(NotificationActivity notificationActivity, int type) {
        this.type = type;
        this.activity = notificationActivity;
    }

    @Override
    public final void onClick(View view) {
        NotificationActivity activity = this.activity;

        // Each branch checks the activity for null before using it, so a null activity fails at
        // the check rather than inside the branch.
        switch (this.type) {
        case 0:
            Checks.checkParameterNotNull(activity, "this$0");
            // Button state follows blinking state: while blinking it shows the white "stop" style,
            // and after stopping it returns to the test style and label.
            if (!activity.isBlinking()) {
                activity.startBlinking();
                int i2 = ContextCompat.getColor(activity, R.color.color_white);
                ((ActivityNotificationBinding) activity.getBinding()).btnTest.setBackgroundColor(i2);
                int i3 = ContextCompat.getColor(activity, R.color.color_text_light);
                ((ActivityNotificationBinding) activity.getBinding()).btnTest.setTextColor(i3);
                ((ActivityNotificationBinding) activity.getBinding()).btnTest.setText(activity.getString(R.string.string_home_flash_stop));
                return;
            }
            // Clears the blinking flag and also turns the torch off, so the light does not stay
            // lit after the test ends.
            activity.setBlinking(false);
            activity.turnTorchOff();
            int i4 = ContextCompat.getColor(activity, R.color.color_bg_text_test);
            ((ActivityNotificationBinding) activity.getBinding()).btnTest.setBackgroundColor(i4);
            int i5 = ContextCompat.getColor(activity, R.color.color_white);
            ((ActivityNotificationBinding) activity.getBinding()).btnTest.setTextColor(i5);
            ((ActivityNotificationBinding) activity.getBinding()).btnTest.setText(activity.getString(R.string.string_home_flash_test));
            return;
        case 1:
            Checks.checkParameterNotNull(activity, "this$0");
            try {
                // A null dialog is skipped, and any exception from showing it is caught so the
                // click never crashes the screen.
                Dialog d = activity.getDialog();
                if (d != null) {
                    d.show();
                }
            } catch (Exception localException) {
                BaseAdActivity.LOGGER.notifyEvent();
                String message = localException.getMessage();
            }
            return;
        case 2:
            Checks.checkParameterNotNull(activity, "this$0");
            // The preferences are opened lazily on first use and cached in the static field for
            // later calls.
            if (AppPrefs.prefs == null) {
                BaseApplication app = BaseApplication.instance;
                AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
            }
            SharedPreferences preferences = AppPrefs.prefs;
            SharedPreferences.Editor editor = null;
            if (preferences != null) {
                editor = preferences.edit();
            }
            if (editor != null) {
                // The editor is null only when the preferences could not be obtained, and then
                // nothing is written.
                editor.putInt("user_review_first", 1);
            }
            if (editor != null) {
                editor.apply();
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(activity, activity.getString(R.string.string_review_case_4_title), 0);
            toast.show();
            ((ActivityNotificationBinding) activity.getBinding()).mViewRate.setVisibility(8);
            return;
        default:
            Checks.checkParameterNotNull(activity, "this$0");
            // Passing type 1 makes NotificationTask, once the ad finishes, mark the review as
            // shown and open SelectAppActivity.
            activity.showInterstitialAd(new NotificationTask(activity, 1));
        }
    }
}
