package settings;

import android.widget.CompoundButton;

import app.util.Utils2;

import prefs.AppPrefs;

/**
 * Saves a flash-mode switch to "flash_setting" under the key its index names: 0 normal,
 * 1 silent, 2 vibrate ringer mode, 3 flash while using the phone, 4 battery save, 5/6
 * notification and 7/8 SMS disable by pressing power / shaking the phone.
 */
public final class FlashModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;

    public FlashModeCheckListener(int index) {
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String key;
        switch (index) {
            case 0:
                key = "flash_mode_normal";
                break;
            case 1:
                key = "flash_mode_silent";
                break;
            case 2:
                key = "flash_mode_vibrate";
                break;
            case 3:
                key = "flash_when_using_phone";
                break;
            case 4:
                key = "flash_battery_save";
                break;
            case 5:
                key = "flash_notify_disable_press_power";
                break;
            case 6:
                key = "flash_notify_disable_shake_phone";
                break;
            case 7:
                key = "flash_sms_disable_press_power";
                break;
            default:
                key = "flash_sms_disable_shake_phone";
                break;
        }
        if (AppPrefs.prefs == null) {
            AppPrefs.prefs = Utils2.prefsFor("flash_setting", 0);
        }
        AppPrefs.prefs.edit().putBoolean(key, isChecked).apply();
    }
}
