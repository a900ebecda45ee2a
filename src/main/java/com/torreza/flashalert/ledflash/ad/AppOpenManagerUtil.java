/*
 * Shows an app-open ad when the whole app comes back to the foreground. The object registers for
 * both activity callbacks and process lifecycle events. onActivityStarted remembers the latest
 * visible activity, and the process-level onStart uses it to decide whether an ad may appear. When
 * the time since the last ad exceeds the AdTimer interval and the activity qualifies, a
 * non-cancelable loading dialog is shown. After a remote-config delay the dialog is dismissed and
 * the loader shows the ready ad; if no ad is ready, a load is started instead.
 */
package com.torreza.flashalert.ledflash.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleOwner;

import com.torreza.flashalert.ledflash.ui.getstart.GetStartActivity;
import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;
import com.torreza.flashalert.ledflash.ui.splash.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdTimer;
import ads.AppOpenAdLoader;
import ads.AppOpenAdCache;

import app.core.BaseAdActivity;
import app.rate.StatusDialog;

/**
 * Watches the activity and process lifecycles to show an app-open ad behind a loading dialog.
 */
public class AppOpenManagerUtil implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {


    public final Application application;

    /**
     * The last activity seen starting while no ad was showing; onStart uses it as the host for
     * both the loading dialog and the ad.
     */
    public Activity currentActivity;
    public final AppOpenAdLoader appOpenAdLoader;
    public final AppOpenAdCache appOpenAdCache;
    /**
     * Kept across onStart calls so that a later call can see a dialog is still up and return
     * early.
     */
    public StatusDialog loadingDialog;

    public AppOpenManagerUtil(Application application) {
        this.application = application;
        // Both registrations are needed: activity callbacks keep currentActivity up to date, while
        // the process observer delivers onStart when the app as a whole moves to the foreground.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        this.appOpenAdLoader = new AppOpenAdLoader(this);
        Context applicationContext = application.getApplicationContext();
        // One cache instance is shared across the process; it is created only on the first
        // construction, from the application context.
        if (AppOpenAdCache.instance == null) {
            AppOpenAdCache.instance = new AppOpenAdCache(applicationContext);
        }
        this.appOpenAdCache = AppOpenAdCache.instance;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Skipping updates while an ad is on screen keeps currentActivity pointing at an app
        // screen rather than whatever starts during the ad.
        if (!appOpenAdLoader.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    /**
     * Once the interval since the last ad has passed, shows a loading dialog and then the ad
     * when one is available, otherwise starts loading one.
     */
    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
        long timeConfig = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading");
        if (timeConfig != 0) {
            timeConfig = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading");
        }
        AdTimer adTimer = AdTimer.getInstance();
        // Elapsed time uses the same clock as lastShowTime: last shown at 10000, interval 30000
        // and now 35000 gives 25000, which is not greater, so nothing happens.
        if (SystemClock.elapsedRealtime() - adTimer.lastShowTime > adTimer.getInterval()) {
            // Only BaseAdActivity screens get ads, and the splash, get-start and help screens are
            // excluded.
            if (currentActivity != null && (currentActivity instanceof BaseAdActivity) && !(currentActivity instanceof SplashActivity)
                    && !(currentActivity instanceof GetStartActivity)
                    && !(currentActivity instanceof ActivityHelp)
            ) {
                if (appOpenAdLoader.isAdAvailable()) {
                    // A visible dialog means a delayed show is already pending, so returning
                    // avoids stacking a second dialog and a second timer.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        return;
                    }
                    if (currentActivity != null) {
                        if (!currentActivity.isFinishing()) {
                            try {
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            try {
                                loadingDialog = new StatusDialog(currentActivity, 1);
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    }
                    // The Handler binds to the looper of the thread running onStart, so the
                    // delayed block runs back on that thread.
                    Handler handler = new Handler();
                    // The delay comes from remote config: a value of 0, which Firebase returns for
                    // an unset key, gives 1000 ms, and a value of 1500 gives 1500 ms.
                    handler.postDelayed(() -> {
                        // If the dialog was dismissed in the meantime or no activity is known, the
                        // ad is skipped for this foreground event.
                        if (loadingDialog != null && loadingDialog.isShowing() && currentActivity != null) {
                            loadingDialog.dismiss();
                            if (!currentActivity.isFinishing()) {
                                appOpenAdLoader.showAd(currentActivity, new AppOpenAdLoader.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {

                                    }

                                    @Override
                                    public void onShowFail() {
                                    }

                                    @Override
                                    public void onCantShow() {
                                    }

                                    @Override
                                    public void onTimeOut() {
                                    }
                                });
                            }

                        }
                    }, FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") != 0L
                            ? FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") : 1000L);
                } else {
                    // No ad is shown this time; loading now lets a later return to the foreground
                    // find one available.
                    appOpenAdLoader.loadAd(currentActivity);
                }
            }
        }


    }


}
