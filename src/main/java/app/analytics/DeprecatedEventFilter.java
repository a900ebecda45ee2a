/*
 * Keeps a process-wide filter of analytics events that the server-fetched app settings mark as
 * deprecated. fetchConfig parses the restrictiveDataSetting JSON. Each key flagged
 * is_deprecated_event goes into deprecatedEventNames, and every other key goes into eventConfigs
 * with its deprecated_param list. removeDeprecatedEvents then drops events whose name is in that
 * set from a caller's list, but only while enabled is true, so removal sees only names loaded by
 * an earlier fetchConfig call. Both methods send unexpected throwables to CrashShield.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import app.crash.CrashShield;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.FetchedAppSettings;
import app.dialog.FetchedAppSettingsManager;
import app.dialog.JsonUtils;

public final class DeprecatedEventFilter {
    /**
     * Must be true for removeDeprecatedEvents to remove anything; fetchConfig does not change it.
     */
    public static boolean enabled;

    public static final ArrayList eventConfigs;

    public static final DeprecatedEventFilter instance;
    public static final HashSet deprecatedEventNames;

    // Reads deprecated events and deprecated params from the fetched app settings.
    public final synchronized void fetchConfig() {
        // Skips all work once CrashShield has marked this instance as crashing.
        if (CrashShield.isObjectCrashing(this)) {
            return;
        }
        try {
            FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings(AnalyticsSettings.getApplicationId(), false);
            if (appSettings == null) {
                return;
            }

            String jsonString = appSettings.restrictiveDataSetting;
            // Null or empty settings leave both collections as they were.
            if (jsonString == null || jsonString.length() <= 0) {
                return;
            }

            final JSONObject jsonRoot = new JSONObject(jsonString);

            // Only eventConfigs is rebuilt on each fetch; names added to deprecatedEventNames stay
            // from earlier fetches.
            eventConfigs.clear();
            Iterator iter = jsonRoot.keys();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                // A key whose value is not an object makes getJSONObject throw, and the Exception
                // catch swallows it, so the loop ends with only the earlier keys applied.
                JSONObject json = jsonRoot.getJSONObject(key);

                if (json == null) {
                    continue;
                }

                // Example: {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} puts
                // a into deprecatedEventNames and adds a config for b with params [x] to
                // eventConfigs.
                if (json.optBoolean("is_deprecated_event")) {
                    deprecatedEventNames.add(key);
                } else {
                    JSONArray eventSet = json.optJSONArray("deprecated_param");
                    ArrayList properties = new ArrayList();
                    DeprecatedEventConfig deprecatedEventConfig = new DeprecatedEventConfig(key, properties);

                    if (eventSet != null) {
                        deprecatedEventConfig.deprecatedParams = JsonUtils.toStringList(eventSet);
                    }

                    eventConfigs.add(deprecatedEventConfig);
                }
            }
        } catch (Exception ignored) {
        } catch (Throwable th) {
            CrashShield.handleThrowable(this, th);
        }
    }

    public static final void removeDeprecatedEvents(ArrayList events) {

        if (CrashShield.isObjectCrashing(DeprecatedEventFilter.class)) {
            return;
        }
        try {
            if (!enabled) {
                return;
            }

            Iterator eIter = events.iterator();

            while (eIter.hasNext()) {
                AnalyticsEvent event = (AnalyticsEvent) eIter.next();
                if (deprecatedEventNames.contains(event.name)) {
                    eIter.remove();
                }
            }
        } catch (Throwable th) {
            CrashShield.handleThrowable(DeprecatedEventFilter.class, th);
        }
    }

    static {
        DeprecatedEventFilter deprecatedEventFilter = new DeprecatedEventFilter();
        instance = deprecatedEventFilter;
        eventConfigs = new ArrayList();
        deprecatedEventNames = new HashSet();
    }
}
