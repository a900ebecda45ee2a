/*
 * notEmpty rejects null and empty strings alike; for example, name "url" gives Argument 'url'
 * cannot be null or empty.
 */
package validation;

/**
 * Argument checks that throw IllegalArgumentException naming the argument.
 */
public final class Require {
    public static void notEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Argument '" + name + "' cannot be null or empty");
        }
    }
}
