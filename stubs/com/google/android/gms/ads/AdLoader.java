// Stand-in for the Google Mobile Ads SDK's AdLoader (not the SDK): native ads only. A load fails as
// no fill unless the MobileAds fill hook is set; then the listeners get a NativeAd of plain values.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final Builder builder;

    AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The AdRequest is ignored and nothing is fetched; the real loader requests a native ad over
     * the network.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.answer(() -> {
            builder.nativeListener.onNativeAdLoaded(new NativeAd());
            builder.adListener.onAdLoaded();
        }, () -> builder.adListener.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
