/*
 * Static holder for one shared SharedPreferences instance; it stays null until some code assigns
 * it.
 */
package config;

import android.content.SharedPreferences;

/**
 * Holder of the "config" preferences (language choice), opened by whoever reads them first.
 */
public final class AppPrefs {
    public static SharedPreferences preferences;
}
