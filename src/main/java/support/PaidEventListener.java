/*
 * The constructor and onPaidEvent are both empty, so kind is discarded and each AdValue is dropped
 * as soon as it arrives.
 */
package support;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Paid-event listener of the banner (kind 19) and of the native ads (kind 10). The app keeps
 * nothing of the paid value.
 */
public final class PaidEventListener implements OnPaidEventListener {
    public PaidEventListener(int kind) {
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
    }
}
