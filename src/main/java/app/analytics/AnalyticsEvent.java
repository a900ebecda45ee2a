/*
 * A mutable holder whose public name starts null until it is assigned.
 */
package app.analytics;

/**
 * A logged analytics event and its name.
 */
public final class AnalyticsEvent {
    public String name;
}
