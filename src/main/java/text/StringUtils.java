/*
 * Two stateless string helpers.
 */
package text;

import app.util.Checks;

import java.util.Arrays;

/**
 * String.format over the first count arguments, in the default locale; expression names the call
 * in the message should the result be null.
 */
public final class StringUtils {
    public static String format(Object[] args, int count, String format, String expression) {
        // Only the first count arguments are passed; for example, three args with count 2 formats
        // with two. A count above the array length pads with nulls, which %s prints as "null".
        String result = String.format(format, Arrays.copyOf(args, count));
        Checks.checkNotNullWithSuffix(result, expression);
        return result;
    }

    /** Appends value and suffix to the builder and returns the whole text. */
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
