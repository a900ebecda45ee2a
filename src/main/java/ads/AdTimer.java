/*
 * One shared AdTimer, got through getInstance(), holds the current interstitial and its load and
 * show times. The splash sets activity and calls start(). Each showAd() either runs the action at
 * once or shows the ad and runs the action on dismissal, and both paths call reset() so that a
 * fresh load begins. AppOpenAdLoader also writes lastShowTime, so both kinds of full-screen ad
 * share one clock.
 */
package ads;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.torreza.flashalert.ledflash.R;

import ads.AdConfig;

/**
 * Keeps one interstitial loaded, from the splash's start() on, and times the full-screen ads: an
 * interstitial shows only once getDelay() has passed since it loaded, and the app-open ad only once
 * getInterval() has passed since the last full-screen ad was shown.
 */
public final class AdTimer {
    private static AdTimer instance;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public long lastLoadTime;
    public long lastShowTime;
    public final AdConfig state = new AdConfig();

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AdTimer getInstance() {
        if (instance == null) {
            instance = new AdTimer();
        }
        return instance;
    }

    /**
     * Both times are 15000 ms on the SystemClock.elapsedRealtime() clock, which keeps counting
     * through deep sleep; for example, an interstitial loaded at 100000 may show from 115000.
     */
    public long getDelay() {
        return 15000L;
    }

    public long getInterval() {
        return 15000L;
    }

    /**
     * Loads an interstitial unless one is loaded or loading, or the splash has not set the activity.
     */
    public void start() {
        // Without this guard, repeated calls would each request an ad while one is still in flight
        // or already held.
        if (activity == null || state.isLoading || state.isLoaded) {
            return;
        }
        state.isLoading = true;
        InterstitialAd.load(activity, activity.getString(R.string.g_interstitial), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                // The load time is taken on success, so getDelay() counts from when the ad became
                // ready, not from the request.
                lastLoadTime = SystemClock.elapsedRealtime();
                state.isLoading = false;
                state.isLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Only isLoading is cleared, so a later start() or reset() can retry; nothing here
                // retries on its own.
                state.isLoading = false;
            }
        });
    }

    /**
     * Drops the current interstitial and loads the next one.
     */
    public void reset() {
        // isLoaded must be cleared before start(), because start()'s guard would otherwise return
        // without loading.
        interstitialAd = null;
        state.isLoaded = false;
        start();
    }

    /**
     * Shows the interstitial and runs the action once it is closed; with none loaded, the action
     * runs at once.
     */
    public void showAd(Activity host, AfterAdAction action) {
        // The field is read once into a local, so the null check and show() act on the same ad.
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // The action runs before reset(), so the caller moves on even though no ad could be
            // shown.
            action.onComplete();
            reset();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dismissal stamps lastShowTime, which the app-open interval counts from, and
                // starts the next load before control goes back to the action.
                lastShowTime = SystemClock.elapsedRealtime();
                reset();
                action.onComplete();
            }
        });
        ad.show(host);
    }
}
