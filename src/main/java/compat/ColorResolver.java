package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The app's one colour lookup.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
