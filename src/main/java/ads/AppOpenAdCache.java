/*
 * Holds a Context and the ConsentInformation read from it at construction. The constructor does
 * not assign the static instance field, so whoever creates the cache must store it there.
 */
package ads;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The one holder of the consent information, created on first use by AppOpenManagerUtil or the
 * splash.
 */
public final class AppOpenAdCache {
    public static AppOpenAdCache instance;
    public final Context context;
    public final ConsentInformation consentInformation;

    public AppOpenAdCache(Context context) {
        this.context = context;
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }
}
