/*
 * Each switch gets its own instance holding its index. Every toggle writes the new state straight
 * to the preferences and does nothing else.
 */
package settings;

import android.widget.CompoundButton;

import prefs.AppPrefs;

/**
 * Saves a flash-mode switch to "flash_setting" under the key its index names: 0 normal,
 * 1 silent, 2 vibrate ringer mode, 3 flash while using the phone, 4 battery save, 5/6
 * notification and 7/8 SMS disable by pressing power / shaking the phone.
 */
public final class FlashModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The index selects the key by position, so inserting a key anywhere but the end shifts every
     * switch after it. An index outside 0 to 8 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] KEYS = {"flash_mode_normal", "flash_mode_silent", "flash_mode_vibrate",
            "flash_when_using_phone", "flash_battery_save", "flash_notify_disable_press_power",
            "flash_notify_disable_shake_phone", "flash_sms_disable_press_power", "flash_sms_disable_shake_phone"};

    public final int index;

    public FlashModeCheckListener(int index) {
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.open().edit().putBoolean(KEYS[index], isChecked).apply();
    }
}
