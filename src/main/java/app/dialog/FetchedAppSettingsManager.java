/*
 * Looks up application settings by id in one static map shared by all callers.
 */
package app.dialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application settings known per application id. There is no settings server here, so only
 * settings put into the map are found.
 */
public final class FetchedAppSettingsManager {
    /**
     * The concurrent map lets threads put and look up entries without extra locking, but it
     * rejects null keys and values.
     */
    public static final Map<String, FetchedAppSettings> settings = new ConcurrentHashMap<>();

    /**
     * forceRequest is ignored; a null id returns null before it reaches the map, whose get would
     * throw on a null key.
     */
    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequest) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
