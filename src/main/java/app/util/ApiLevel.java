/*
 * Caches Build.VERSION.SDK_INT as a boxed Integer when the class loads.
 */
package app.util;

import android.os.Build;

/**
 * The API level of the device the app runs on.
 */
public final class ApiLevel {
    public static final Integer value = Build.VERSION.SDK_INT;
}
