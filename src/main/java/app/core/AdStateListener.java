/*
 * Passes Google Mobile Ads load results to one of two hosts, chosen by kind. With kind 0 the host
 * is cast to BaseAdActivity, and its banner container, shimmer placeholder and ad label are shown
 * or hidden. Any other kind casts the host to NativeAdsMod and forwards the result to its
 * adCallback. Each branch casts without a check, so a host that does not match its kind throws
 * ClassCastException on the first callback.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.NativeAdListener;
import support.PaidEventListener;

public final class AdStateListener extends AdListener {
    /**
     * 0 selects the banner path; every other value selects the native path.
     */
    public final int kind;
    public final KeyEvent.Callback host;

    public AdStateListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.host = callback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.kind) {
            case 0:
                // On failure the whole banner container is hidden (8 is View.GONE), so no empty
                // slot is left on screen; a layout without mViewAds is skipped.
                View frameLayout = (FrameLayout) ((BaseAdActivity) this.host).findViewById(R.id.mViewAds);
                if (frameLayout != null) {
                    frameLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                // A null adCallback means no one is listening, so the failure is dropped.
                NativeAdListener adCallback = ((NativeAdsMod) this.host).adCallback;
                if (adCallback != null) {
                    adCallback.onAdFailed();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            case 0:
                BaseAdActivity baseAdActivity = (BaseAdActivity) this.host;
                // On success the container becomes visible (0 is View.VISIBLE) and the placeholder
                // and label are hidden; each view is skipped if the layout lacks it.
                View frameLayout = (FrameLayout) baseAdActivity.findViewById(R.id.mViewAds);
                if (frameLayout != null) {
                    frameLayout.setVisibility(0);
                }
                View shimmerFrameLayout = (ShimmerFrameLayout) baseAdActivity.findViewById(R.id.mShimmerFrameLayout);
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.setVisibility(8);
                }
                View appCompatTextView = (AppCompatTextView) baseAdActivity.findViewById(R.id.mTvAd);
                if (appCompatTextView != null) {
                    appCompatTextView.setVisibility(8);
                }
                BaseAdView baseAdView = baseAdActivity.adView;
                if (baseAdView != null) {
                    // The paid-event listener is attached only after a successful load, and only
                    // if the activity kept its AdView.
                    baseAdView.setOnPaidEventListener(new PaidEventListener(19));
                    return;
                }
                return;
            default:
                NativeAdListener adCallback = ((NativeAdsMod) this.host).adCallback;
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                    return;
                }
                return;
        }
    }
}
