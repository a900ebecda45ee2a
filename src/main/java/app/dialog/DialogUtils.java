/*
 * Builds an https Uri from an authority, a path and a bundle's entries.
 */
package app.dialog;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds dialog URLs.
 */
public final class DialogUtils {
    /** An https URL on the authority and path, with each parameter as a query parameter. */
    public static Uri buildUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                // Each value becomes text through toString, and null values are skipped, so their
                // keys do not appear: {a=1, b=null} gives "?a=1".
                Object value = parameters.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }
}
