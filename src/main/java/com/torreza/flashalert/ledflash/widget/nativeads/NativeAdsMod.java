/*
 * FrameLayout slot that requests one native ad through the Google Mobile Ads AdLoader and later
 * tears it down. loadAd first stores the caller's listener, then builds the request with a
 * NativeAdLoadedListener and an AdStateListener, both given this view. The view keeps nativeAd,
 * layoutId and adCallback as public state those helpers can reach. destroy releases the ad and
 * clears the children.
 */
package com.torreza.flashalert.ledflash.widget.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.torreza.flashalert.ledflash.R;

import app.ads.NativeAdListener;
import app.ads.NativeAdLoadedListener;
import app.core.AdStateListener;

/**
 * The native-ad slot of the native layouts. A loaded ad is laid out from layoutId and becomes its
 * only child; adCallback hears whether the load worked.
 */
public class NativeAdsMod extends FrameLayout {
    public NativeAdListener adCallback;
    public NativeAd nativeAd;
    public int layoutId = R.layout.view_native_ad;

    public NativeAdsMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String adUnitId, NativeAdListener listener) {
        // Stored before the request goes out, so it is already in place whenever the listeners
        // built next are called back.
        this.adCallback = listener;
        new AdLoader.Builder(getContext(), adUnitId)
                .forNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new AdStateListener(this, 1))
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Releases the ad and empties the slot.
     */
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            // Nulled so that a second destroy call does not destroy the same ad twice.
            nativeAd = null;
        }
        // Runs even when there is no ad, so destroy also empties a slot holding any other
        // children.
        removeAllViews();
    }
}
