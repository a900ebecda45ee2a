/*
 * One listener class drives three seek bars, and `mode` picks which one. Modes 0 and 1 handle the
 * flash "on" and "off" timings on a `FlashlightFragment`. Any other mode handles the battery-save
 * percentage on an `AdvanceSettingActivity`. `onProgressChanged` refreshes the matching label
 * while the user drags, and `onStopTrackingTouch` writes the final value to the shared
 * `AppPrefs.prefs` store. For the two timings it then restarts flashing when the flashing switch
 * is on. `owner` is cast according to `mode`, so the pair passed to the constructor must match.
 */
package app.flashlight;

import app.util.Utils;

import android.content.SharedPreferences;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;

import prefs.AppPrefs;

import java.util.Arrays;
import java.util.Locale;

import app.core.BaseBindingFragment;

import databinding.FlashHomeBinding;

import androidx.viewbinding.ViewBinding;

import databinding.ActivityAdvancedSettingBinding;

public final class FlashSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Holds a `FlashlightFragment` for modes 0 and 1 and an `AdvanceSettingActivity` for every
     * other mode; a mismatch throws `ClassCastException` on the first callback.
     */
    public final Object owner;
    /**
     * Only 0 and 1 are matched explicitly; every other value falls to the battery-save branch.
     */
    public final int mode;

    public FlashSeekListener(int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int mode = this.mode;
        Object owner = this.owner;
        // Shared by all branches; it stays null if the preferences cannot be opened, and then each
        // write is skipped.
        SharedPreferences.Editor editor = null;
        switch (mode) {
            case 0: {

                Integer seekValue = null;
                if (seekBar != null) {
                    seekValue = seekBar.getProgress();
                }

                // The value is null only when `seekBar` is null, and then nothing is stored.
                if (seekValue != null) {
                    // each seek step is 50 ms, starting at 50 ms
                    int progress = (seekValue + 1) * 50;
                    // Creates the static preferences handle on first use; later calls from any
                    // branch reuse it.
                    if (AppPrefs.prefs == null) {
                        BaseApplication c = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }

                    SharedPreferences p = AppPrefs.prefs;
                    if (p != null) {
                        editor = p.edit();
                    }

                    if (editor != null) {
                        // For example, progress 9 is stored as (9 + 1) * 50 = 500 under
                        // "flashing_on".
                        editor.putInt("flashing_on", progress);
                    }

                    if (editor != null) {
                        // `apply` commits to memory at once and writes to disk in the background,
                        // so `restartFlashing` below already sees the new value.
                        editor.apply();
                    }
                }

                // Runs even when nothing was stored. Flashing restarts only while the switch is
                // checked, so a running pattern picks up the new timing. When the fragment's
                // binding is gone, nothing happens.
                FlashlightFragment fragment = (FlashlightFragment) owner;
                ViewBinding b = fragment.binding;

                if (b != null && ((FlashHomeBinding) b).mSwitchFlashing.isChecked()) {

                    BaseBindingFragment.LOGGER.log();
                    fragment.restartFlashing();
                }
                return;
            }
            case 1: {

                Integer seekValue = null;
                if (seekBar != null) {
                    seekValue = seekBar.getProgress();
                }

                if (seekValue != null) {
                    // The off timing uses the same 50 ms scale, so progress 0 gives 50.
                    int progress = (seekValue + 1) * 50;
                    if (AppPrefs.prefs == null) {
                        BaseApplication c = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }

                    SharedPreferences p = AppPrefs.prefs;
                    if (p != null) {
                        editor = p.edit();
                    }

                    if (editor != null) {
                        editor.putInt("flashing_off", progress);
                    }

                    if (editor != null) {
                        editor.apply();
                    }
                }

                FlashlightFragment fragment = (FlashlightFragment) owner;
                ViewBinding b = fragment.binding;

                if (b != null && ((FlashHomeBinding) b).mSwitchFlashing.isChecked()) {

                    BaseBindingFragment.LOGGER.log();
                    fragment.restartFlashing();
                }
                return;
            }
            default: {
                Integer seekValue = null;
                if (seekBar != null) {
                    seekValue = seekBar.getProgress();
                }

                if (seekValue != null) {
                    Object b = ((AdvanceSettingActivity)owner).getBinding();
                    // The percentage is saved only while battery save is switched on; otherwise
                    // the drag changes the label but not the stored value.
                    if (((ActivityAdvancedSettingBinding) b).mSwitchBatterySave.isChecked()) {
                        // The raw progress is stored without scaling, unlike the two timing
                        // branches.
                        int value = seekValue;
                        if (AppPrefs.prefs == null) {
                            BaseApplication c = BaseApplication.instance;
                            AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                        }

                        SharedPreferences p = AppPrefs.prefs;
                        if (p != null) {
                            editor = p.edit();
                        }

                        if (editor != null) {
                            editor.putInt("flash_battery_save_value", value);
                        }

                        if (editor != null) {
                            editor.apply();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int mode = this.mode;
        Object owner = this.owner;

        AppCompatTextView view = null;
        Object value = null;
        switch (mode) {
            case 0: {

                // For example, progress 0 gives 50 ms, shown as `formatSeconds(0.05)` followed by
                // the localized seconds suffix.
                int value2 = (progress + 1) * 50;
                FlashlightFragment fragment = (FlashlightFragment) owner;
                ViewBinding b = fragment.binding;

                // The label is skipped when the fragment has no binding, such as before its view
                // exists or after it is destroyed.
                if (b != null) {
                    view = ((FlashHomeBinding) b).mTvValueOn;
                    value = view;
                } else {
                    value = null;
                }

                if (value != null) {
                    Object[] args = new Object[]{fragment.formatSeconds((double) value2 / 1000), fragment.getString(R.string.string_home_flash_second)};
                    // `Arrays.copyOf` with length 2 passes the same two arguments to the two `%s`
                    // slots.
                    String text = String.format("%s%s", Arrays.copyOf(args, 2));
                    view.setText(text);
                }

                return;
            }

            case 1: {

                int value2 = (progress + 1) * 50;
                FlashlightFragment fragment = (FlashlightFragment) owner;
                ViewBinding b = fragment.binding;

                if (b != null) {
                    view = ((FlashHomeBinding) b).mTvValueOff;
                    value = view;
                } else {
                    value = null;
                }

                if (value != null) {
                    Object[] args = new Object[]{fragment.formatSeconds((double) value2 / 1000), fragment.getString(R.string.string_home_flash_second)};
                    String text = String.format("%s%s", Arrays.copyOf(args, 2));
                    view.setText(text);
                }

                return;
            }

            default: {

                // This branch reads `getProgress()` instead of the `progress` argument and does
                // nothing when `seekBar` is null.
                if (seekBar != null) {
                    value = seekBar.getProgress();
                }

                if (value != null) {
                    ActivityAdvancedSettingBinding b = (ActivityAdvancedSettingBinding) ((AdvanceSettingActivity) owner).getBinding();
                    // For example, progress 40 shows as "40 %", with a space before the sign.
                    String percent = String.format(Locale.getDefault(), "%s %s",
                            Arrays.copyOf(new Object[]{value, "%"}, 2));
                    b.mTvValue.setText(percent);
                }

            }
        }
    }
}
