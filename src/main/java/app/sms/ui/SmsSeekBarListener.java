/*
 * Seek bar listener for the SMS flash settings, where action picks the setting: 0 is the on-time,
 * 1 the off-time, and anything else the blink count. While the user drags, it only updates the
 * matching label. When the drag ends, it saves the derived value to shared preferences and calls
 * SMSActivity.stopSmsFlash, so a running test flash stops after each change. Both callbacks map
 * progress the same way, which keeps the label and the stored value in step.
 */
package app.sms.ui;

import app.util.Checks;
import app.util.Utils;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import app.binding.SmsBinding;
import prefs.AppPrefs;
import text.StringUtils;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

import java.util.Arrays;

public final class SmsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * 0 is the flash on-time, 1 the off-time, and every other value the blink count.
     */
    public final int action;
    public final SMSActivity activity;

    public SmsSeekBarListener(SMSActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.action) {
            case 0: {
                // Progress maps to milliseconds as progress*50+50 and is shown in seconds. For
                // example, progress 0 gives 50 ms, passed to formatSeconds as 0.05, and progress
                // 19 gives 1000 ms, passed as 1.0; each is followed by the seconds label.
                SMSActivity activity = this.activity;
                ((SmsBinding) activity.getBinding()).tvValueOn.setText(StringUtils.format(new Object[]{activity.formatSeconds((double) (progress * 50 + 50) / 1000), activity.getString(R.string.string_home_flash_second)}, 2, "%s%s", "format(format, *args)"));
                return;
            }
            case 1: {
                SMSActivity activity = this.activity;
                int millis = progress * 50 + 50;
                TextView textView = ((SmsBinding) activity.getBinding()).tvValueOff;
                // Only this branch checks its label for null; if the view is missing, nothing is
                // shown.
                if (textView != null) {
                    String format = String.format("%s%s", Arrays.copyOf(new Object[]{activity.formatSeconds((double) millis / 1000), activity.getString(R.string.string_home_flash_second)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(format, *args)");
                    textView.setText(format);
                    return;
                }
                return;
            }
            default: {
                // The blink count is progress+1, so the lowest position reads 1, never 0. It is
                // followed by a space and the blink-times label.
                SMSActivity activity = this.activity;
                ((SmsBinding) activity.getBinding()).tvBlinkValue.setText(StringUtils.format(new Object[]{Integer.valueOf(progress + 1), activity.getString(R.string.string_home_flash_blink_times)}, 2, "%s %s", "format(format, *args)"));
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Stays null when seekBar is null. In that case no value is saved, but stopSmsFlash still
        // runs.
        Integer num = null;
        switch (this.action) {
            case 0: {
                SMSActivity activity = this.activity;
                if (seekBar != null) {
                    num = Integer.valueOf(seekBar.getProgress());
                }
                if (num != null) {
                    // Uses the same mapping as the label, so progress 9 stores 500 ms under
                    // flash_sms_on.
                    int intValue = (num.intValue() * 50) + 50;
                    // Opens the flash_setting preferences on first use; they are shared through
                    // AppPrefs.prefs with the click listener.
                    if (AppPrefs.prefs == null) {
                        BaseApplication baseApplication = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences shd = AppPrefs.prefs;
                    SharedPreferences.Editor edit = shd != null ? shd.edit() : null;
                    if (edit != null) {
                        edit.putInt("flash_sms_on", intValue);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                SMSActivity.stopSmsFlash(activity);
                return;
            }
            case 1: {
                SMSActivity activity = this.activity;
                if (seekBar != null) {
                    num = Integer.valueOf(seekBar.getProgress());
                }
                if (num != null) {
                    // Stored in milliseconds under flash_sms_off; for example, progress 0 saves
                    // 50.
                    int intValue = (num.intValue() * 50) + 50;
                    if (AppPrefs.prefs == null) {
                        BaseApplication baseApplication = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences shd = AppPrefs.prefs;
                    SharedPreferences.Editor edit = shd != null ? shd.edit() : null;
                    if (edit != null) {
                        edit.putInt("flash_sms_off", intValue);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                SMSActivity.stopSmsFlash(activity);
                return;
            }
            default: {
                SMSActivity activity = this.activity;
                if (seekBar != null) {
                    num = Integer.valueOf(seekBar.getProgress());
                }
                if (num != null) {
                    // Stored as the blink count itself, so progress 4 saves 5 under
                    // flash_sms_blink.
                    int intValue = num.intValue() + 1;
                    if (AppPrefs.prefs == null) {
                        BaseApplication baseApplication = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences shd = AppPrefs.prefs;
                    SharedPreferences.Editor edit = shd != null ? shd.edit() : null;
                    if (edit != null) {
                        edit.putInt("flash_sms_blink", intValue);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                SMSActivity.stopSmsFlash(activity);
            }
        }
    }
}
