// Stand-in for the Google Mobile Ads SDK's BaseAdView (not the SDK): a banner slot. A load fails as
// no fill unless the MobileAds fill hook is set; then it shows a plain label as the ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdListener adListener = new AdListener() {
    };
    public OnPaidEventListener onPaidEventListener;
    public boolean paused;

    public BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(() -> {
            TextView label = new TextView(getContext());
            label.setText("Test ad");
            removeAllViews();
            addView(label);
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Only sets a flag; the real pause also stops ad refresh.
     */
    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /**
     * Only clears child views; the real destroy also releases the ad.
     */
    public void destroy() {
        removeAllViews();
    }
}
