/*
 * A process-wide static field, read by the getter without synchronization.
 */
package app.analytics;

/**
 * The analytics application id, null until one is set.
 */
public final class AnalyticsSettings {
    public static String applicationId;

    public static String getApplicationId() {
        return applicationId;
    }
}
