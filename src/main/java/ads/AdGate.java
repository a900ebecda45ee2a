/*
 * A single consent check that callers consult before requesting an ad; it only reads the current
 * consent state and never updates it.
 */
package ads;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Ads are requested only once the consent information allows it.
 */
public final class AdGate {
    public static boolean isEnabled(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).canRequestAds();
    }
}
