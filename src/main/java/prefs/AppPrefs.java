/*
 * The first call opens the "flash_setting" preferences and caches them in a static field. The
 * typed reads wrap that cached store with fixed defaults, so callers need not pass one.
 */
package prefs;

import android.content.SharedPreferences;

import app.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Holder of the "flash_setting" preferences. Writers open them into prefs on first use; the
 * getters do the same, so reads and writes always go to "flash_setting".
 */
public final class AppPrefs {
    public static SharedPreferences prefs;

    public static SharedPreferences open() {
        if (prefs == null) {
            prefs = Utils.prefsFor("flash_setting", 0);
        }
        return prefs;
    }

    /**
     * An unset key reads as false.
     */
    public static Boolean getBoolean(String key) {
        return open().getBoolean(key, false);
    }

    public static Boolean getBoolean(String key, boolean defaultValue) {
        return open().getBoolean(key, defaultValue);
    }

    /**
     * Unlike the other getters, this one takes the default first and the key second.
     */
    public static Integer getInt(int defaultValue, String key) {
        return open().getInt(key, defaultValue);
    }

    /**
     * An unset key reads as 0.
     */
    public static Integer getInteger(String key) {
        return open().getInt(key, 0);
    }

    /**
     * Package names of the apps whose notifications flash, stored as a string set under
     * "selected_apps"; null while nothing has been saved.
     */
    public static List<String> getSelectedApps() {
        Set<String> packages = open().getStringSet("selected_apps", null);
        // Copied into a new list because the set returned by getStringSet must not be modified.
        // The list order follows the set's iteration order, which is not defined.
        return packages == null ? null : new ArrayList<>(packages);
    }
}
