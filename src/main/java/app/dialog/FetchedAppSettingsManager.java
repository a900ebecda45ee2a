package app.dialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The application settings known per application id. There is no settings server here, so only
 * settings put into the map are found.
 */
public final class w_2 {
    public static final Map<String, u> settings = new ConcurrentHashMap<>();

    public static u h(String applicationId, boolean forceRequest) {
        return applicationId == null ? null : settings.get(applicationId);
    }
}
