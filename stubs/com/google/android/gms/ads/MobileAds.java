// Stand-in for the Google Mobile Ads SDK's MobileAds (not the SDK). No ad is fetched: every load of
// the ads stand-ins is answered here, as no fill unless a test has set the fill hook.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Test hook: only a test sets it; while it is true, the loads that follow fill. */
    public static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back before initialize returns; the real SDK reports completion later, on the main
        // thread.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** Answers a load on the main thread after its caller has returned, as the SDK does. */
    public static void answer(Runnable filled, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(fill ? filled : noFill);
    }
}
