package app.analytics;

import java.util.List;

/**
 * One event's config: its name and the parameters deprecated for it.
 */
public final class a_2 {
    public final String a;
    public List b;

    public a_2(String eventName, List deprecatedParams) {
        this.a = eventName;
        this.b = deprecatedParams;
    }
}
