/*
 * Neither method carries the ad or the error, only the outcome.
 */
package app.ads;

/**
 * Told by a NativeAdsMod whether its native ad loaded or failed.
 */
public interface NativeAdListener {
    void onAdLoaded();

    void onAdFailed();
}
