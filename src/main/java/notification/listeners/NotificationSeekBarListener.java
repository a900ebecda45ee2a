/*
 * Drives three seek bars on the notification screen, with the int type choosing flash on time (0),
 * flash off time (1) or blink count (any other value). While the user drags, onProgressChanged
 * rewrites the matching label. When the drag ends, onStopTrackingTouch saves the value in the
 * shared "flash_setting" preferences and restarts blinking so the new setting takes effect. Times
 * map progress p to p*50+50 milliseconds, and the blink count maps p to p+1.
 */
package notification.listeners;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import app.util.Checks;
import app.util.Utils;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;

import databinding.ActivityNotificationBinding;

import java.util.Arrays;

import prefs.AppPrefs;

import text.StringUtils;

public final class NotificationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    // 0: flash on time, 1: flash off time, otherwise blink count
    public final int type;

    public final NotificationActivity activity;

    /**
     * The same class serves all three bars, so each bar needs its own instance with its own type.
     */
    public NotificationSeekBarListener(NotificationActivity notificationActivity, int type) {
        this.type = type;
        this.activity = notificationActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
        NotificationActivity activity = this.activity;
        switch (this.type) {
        // Progress 9 gives 9*50+50 = 500 ms, so 0.5 is passed to formatSeconds and followed by the
        // seconds unit string. The cast makes the division floating-point.
        case 0:
            ((ActivityNotificationBinding) activity.getBinding()).mTvValueOn.setText(StringUtils.format(new Object[]{activity.formatSeconds((double) (progress * 50 + 50) / 1000), activity.getString(R.string.string_home_flash_second)}, 2, "%s%s", "format(format, *args)"));
            return;
        case 1:
            // Progress 0 gives the 50 ms minimum, so the time shown is never zero.
            int time = progress * 50 + 50;
            TextView tvTime = ((ActivityNotificationBinding) activity.getBinding()).mTvValueOff;
            // The label is null-checked before use, and a missing label skips the update.
            if (tvTime != null) {
                // Arrays.copyOf builds the two-element varargs array: the formatted seconds, then
                // the unit.
                String format = String.format("%s%s", Arrays.copyOf(new Object[]{activity.formatSeconds((double) time / 1000), activity.getString(R.string.string_home_flash_second)}, 2));
                Checks.checkNotNullWithSuffix(format, "format(format, *args)");
                tvTime.setText(format);
            }
            return;
        default:
            Object[] args = new Object[2];
            // Progress 0 shows a count of 1, so the label never reads zero blinks.
            args[0] = progress + 1;
            args[1] = activity.getString(R.string.string_home_flash_blink_times);
            String string = StringUtils.format(args, 2, "%s %s", "format(format, *args)");
            ((ActivityNotificationBinding) activity.getBinding()).mTvBlinkValue.setText(string);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar sb) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar sb) {
        NotificationActivity activity = this.activity;
        switch (this.type) {
        case 0:
            Integer value1;
            // A null seek bar leaves the stored value unchanged, but blinking is still restarted
            // below.
            if (sb != null) {
                value1 = sb.getProgress();
            } else {
                value1 = null;
            }
            if (value1 != null) {
                // Saved in milliseconds. Progress 19, for example, stores 1000.
                int num = value1.intValue() * 50 + 50;
                // Lazily opens and caches the preferences, as in the other branches.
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
                    editor.putInt("flash_notify_on", num);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
            // Restarting blinking lets a running test pick up the new timing at once.
            NotificationActivity.restartBlinking(activity);
            return;
        case 1:
            Integer value2;
            if (sb != null) {
                value2 = sb.getProgress();
            } else {
                value2 = null;
            }
            if (value2 != null) {
                // Same mapping as the on time, stored under the off-time key.
                int num = value2.intValue() * 50 + 50;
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
                    editor.putInt("flash_notify_off", num);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
            NotificationActivity.restartBlinking(activity);
            return;
        default:
            Integer value3;
            if (sb != null) {
                value3 = sb.getProgress();
            } else {
                value3 = null;
            }
            if (value3 != null) {
                // The count is stored already offset by one, matching the label shown while
                // dragging.
                int value = value3.intValue() + 1;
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
                    editor.putInt("flash_notify_blink", value);
                }
                if (editor != null) {
                    editor.apply();
                }
            }
            NotificationActivity.restartBlinking(activity);
        }
    }
}
