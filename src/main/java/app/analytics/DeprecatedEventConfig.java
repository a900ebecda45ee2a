/*
 * eventName is fixed at construction, while deprecatedParams is a public raw List that callers may
 * replace; the list is stored as passed, not copied.
 */
package app.analytics;

import java.util.List;

/**
 * One event's config: its name and the parameters deprecated for it.
 */
public final class DeprecatedEventConfig {
    public final String eventName;
    public List deprecatedParams;

    public DeprecatedEventConfig(String eventName, List deprecatedParams) {
        this.eventName = eventName;
        this.deprecatedParams = deprecatedParams;
    }
}
