/*
 * Seek bar listener for three sliders on IncomingActivity, chosen by action: 0 on-time, 1
 * off-time, any other value blink count. While the thumb moves, onProgressChanged rewrites the
 * matching label. When the touch ends, onStopTrackingTouch converts the same progress into a
 * stored value in the "flash_setting" preferences and calls resetBlinking. The values stored are
 * "flash_call_on" and "flash_call_off" in milliseconds and "flash_call_blink" as a count.
 */
package app.ui.listeners;

import app.databinding.ActivityIncomingBinding;
import app.util.Utils;
import app.util.Checks;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;

import prefs.AppPrefs;

import java.util.Arrays;

import text.StringUtils;

public final class IncomingSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int action;

    public final IncomingActivity activity;

    public IncomingSeekBarListener(
            IncomingActivity incomingActivity, int action) {
        this.action = action;
        this.activity = incomingActivity;
    }

    // Progress steps are 50 ms, starting at 50 ms; the blink bar counts from 1.
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        IncomingActivity incomingActivity = activity;

        // fromUser is ignored, so the labels also follow progress set from code, for example when
        // the activity restores saved values.
        switch (action) {

            case 1:
                // Progress 9 gives 9 * 50 + 50 = 500 ms, and formatSeconds receives 0.5. Progress
                // 0 gives the 50 ms minimum.
                int i4 = (progress * 50) + 50;

                TextView textView = ((ActivityIncomingBinding) incomingActivity.getBinding()).tvValueOff;
                if (textView != null) {

                    // String.format without a locale uses the default one. Case 0 builds the same
                    // two parts but passes them to StringUtils.format instead.
                    String format = String.format(
                            "%s%s",
                            Arrays.copyOf(new Object[]{incomingActivity.formatSeconds(i4 / 1000.0d), incomingActivity.getString(R.string.string_home_flash_second)}, 2
                            )
                    );

                    Checks.checkNotNullWithSuffix(format, "format(format, *args)");

                    textView.setText(format);
                }
                return;

            case 0:
                int i5 = (progress * 50) + 50;
                {

                    Object[] objArr = new Object[2];

                    ActivityIncomingBinding binding = (ActivityIncomingBinding) incomingActivity.getBinding();

                    String seconds = incomingActivity.formatSeconds(i5 / 1000.0d);
                    objArr[0] = seconds;

                    String string = incomingActivity.getString(R.string.string_home_flash_second);

                    objArr[1] = string;

                    String text = StringUtils.format(objArr, 2, "%s%s", "format(format, *args)");

                    binding.tvValueOn.setText(text);
                    return;
                }

            default:
                String format3;
                TextView textView3 = ((ActivityIncomingBinding) incomingActivity.getBinding()).tvBlinkValue;
                if (textView3 != null) {
                    String str = "format(format, *args)";
                    String format2 = "%s %s";

                    // progress + 1 makes progress 0 read as 1 blink and progress 4 as 5 blinks,
                    // matching the count stored on release.
                    format3 = String.format(format2, Arrays.copyOf(new Object[]{Integer.valueOf(progress + 1), incomingActivity.getString(R.string.string_home_flash_blink_times)}, 2));
                    Checks.checkNotNullWithSuffix(format3, str);

                    textView3.setText(format3);
                    return;
                }
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        SharedPreferences.Editor edit;
        Integer valueOf;
        Integer valueOf2;

        String flash_call_blink = "flash_call_blink";
        String flash_call_off = "flash_call_off";
        String flash_call_on = "flash_call_on";
        IncomingActivity incomingActivity = activity;

        switch (action) {

            case 0:

                // A null seekBar stores nothing, yet resetBlinking below still runs with the old
                // setting.
                if (seekBar != null) valueOf = Integer.valueOf(seekBar.getProgress());
                else valueOf = null;

                if (valueOf != null) {
                    // Uses the same formula as the label, so the value stored matches the one
                    // shown; progress 9 is saved as 500.
                    int intValue = (valueOf.intValue() * 50) + 50;
                    if (AppPrefs.prefs == null) {
                        BaseApplication companion = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences sharedPreferences = AppPrefs.prefs;

                    edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit != null) {
                        edit.putInt(flash_call_on, intValue);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                // apply() updates the in-memory prefs at once, so resetBlinking already reads the
                // new value even though the disk write may still be pending.
                incomingActivity.resetBlinking();
                return;

            case 1:

                if (seekBar != null) {
                    valueOf2 = Integer.valueOf(seekBar.getProgress());
                } else valueOf2 = null;

                if (valueOf2 != null) {
                    int intValue2 = (valueOf2.intValue() * 50) + 50;
                    if (AppPrefs.prefs == null) {
                        BaseApplication companion2 = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences sharedPreferences2 = AppPrefs.prefs;
                    edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                    if (edit != null) {
                        // The off-time is stored in milliseconds, matching the tvValueOff label
                        // shown during the drag.
                        edit.putInt(flash_call_off, intValue2);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                incomingActivity.resetBlinking();
                return;

            default:

                if (seekBar != null) valueOf2 = Integer.valueOf(seekBar.getProgress());
                else valueOf2 = null;

                boolean booleanValue = valueOf2 != null;

                if (booleanValue) {
                    // Progress 0 is stored as 1 blink, the same offset the label applies.
                    int intValue3 = valueOf2.intValue() + 1;
                    if (AppPrefs.prefs == null) {
                        BaseApplication companion3 = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences sharedPreferences3 = AppPrefs.prefs;
                    edit = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                    if (edit != null) {
                        edit.putInt(flash_call_blink, intValue3);
                    }
                    if (edit != null) {
                        edit.apply();
                    }
                }
                // As in the other cases, resetBlinking runs whether or not a value was written, so
                // it always picks up the current stored settings.
                incomingActivity.resetBlinking();
        }
    }
}
