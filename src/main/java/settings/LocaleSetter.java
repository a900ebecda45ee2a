/*
 * setLanguage saves a language code, then switches both the process default locale and the given
 * context's resources. applyChoice decides which code to pass, based on the list's selection. The
 * "config" store is held in config.AppPrefs, a different holder from prefs.AppPrefs.
 */
package settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.List;
import java.util.Locale;

import app.util.Utils;
import config.AppPrefs;
import model.LanguageItem;

/**
 * Applies a chosen language: saves it as "language" in "config", where BaseApplication and
 * BaseAdActivity read it for every later screen, and makes it the current locale.
 */
public final class LocaleSetter {
    public static void setLanguage(Context context, String code) {
        // Opens the store when no caller has opened it yet, so the write below has a target.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = Utils.prefsFor("config", 0);
        }
        AppPrefs.preferences.edit().putString("language", code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Only the given context's resources are changed in place; the default locale set above
        // covers locale-aware formatting elsewhere in the process.
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Applies the first selected item's language and marks the choice as made
     * (user_setting_language = 1 in "config"); with none selected nothing changes.
     */
    public static void applyChoice(Context context, List<LanguageItem> items) {
        for (LanguageItem item : items) {
            if (Boolean.TRUE.equals(item.selected)) {
                setLanguage(context, item.code);
                // preferences is not null here, because the setLanguage call just above opens it
                // when needed.
                AppPrefs.preferences.edit().putInt("user_setting_language", 1).apply();
                break;
            }
        }
    }
}
