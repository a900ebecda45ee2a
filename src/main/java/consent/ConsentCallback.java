/*
 * Listener that sends both ends of the splash consent step, form dismissal and update failure, to
 * the same startAdsFlow call on the activity.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.torreza.flashalert.ledflash.ui.splash.SplashActivity;

import consent.ConsentErrorHandler;

/**
 * The splash's consent outcome: once the consent form is done with, or the update failed, the ads
 * flow starts (startAdsFlow runs only once).
 */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener, ConsentErrorHandler {
    public final SplashActivity activity;

    public ConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The formError argument is not looked at, so a dismissal that carries an error still
        // starts the ads flow.
        activity.startAdsFlow();
    }

    @Override
    public final void onError(FormError formError) {
        activity.startAdsFlow();
    }
}
