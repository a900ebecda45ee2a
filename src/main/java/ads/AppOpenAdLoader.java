/*
 * Holds at most one AppOpenAd. loadAd() fetches one unless a load is running or an ad is held.
 * showAd() shows the held ad with a dismissal callback that clears it, stamps AdTimer's
 * lastShowTime and loads the next. isShowingAd blocks a second show while one is on screen, and
 * show() serves callers that need no outcome.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ad.AppOpenManagerUtil;

/**
 * Loads and shows the app-open ad for AppOpenManagerUtil and the splash. A shown ad is used up: the
 * next one starts loading when it closes.
 */
public final class AppOpenAdLoader {
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    /**
     * Told how a show ended; each outcome does nothing unless overridden.
     */
    public interface OnShowAdCompleteListener {
        default void onShowAdComplete() {
        }

        default void onShowFail() {
        }

        default void onCantShow() {
        }

        default void onTimeOut() {
        }
    }

    public AppOpenAdLoader(AppOpenManagerUtil manager) {
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd(Context context) {
        // Without this check, each call would start another request, and a later callback would
        // overwrite the ad already held.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, context.getString(R.string.g_app_open), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // isLoadingAd is cleared on both outcomes so that loadAd() can run again. A
                // failure leaves appOpenAd null, so the next showAd() reports onCantShow and
                // retries.
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                isLoadingAd = false;
            }
        });
    }

    /**
     * Every method of the anonymous listener keeps its empty default, so the caller learns nothing
     * of the outcome.
     */
    public void show(Activity activity) {
        showAd(activity, new OnShowAdCompleteListener() {
        });
    }

    /**
     * Shows the loaded ad; with none, tells the listener it can't show and starts a load.
     */
    public void showAd(Activity activity, OnShowAdCompleteListener listener) {
        // A call made while an ad is on screen returns without telling the listener anything.
        if (isShowingAd) {
            return;
        }
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            listener.onCantShow();
            loadAd(activity);
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The ad is cleared before loadAd(), whose isAdAvailable() check would otherwise
                // skip the reload. lastShowTime is shared with AdTimer, so the interstitial timing
                // also counts this show.
                appOpenAd = null;
                isShowingAd = false;
                AdTimer.getInstance().lastShowTime = SystemClock.elapsedRealtime();
                listener.onShowAdComplete();
                loadAd(activity);
            }
        });
        // The flag is set before show(), so a repeated call during the ad's opening is already
        // blocked.
        isShowingAd = true;
        ad.show(activity);
    }
}
