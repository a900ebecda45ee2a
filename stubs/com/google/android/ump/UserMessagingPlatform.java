// Stand-in for the UMP SDK's UserMessagingPlatform (not the UMP SDK): as for a user outside any
// consent region, no form is required, so none is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // Runs the listener synchronously, before this method returns.
        listener.onConsentFormDismissed(null);
    }
}
