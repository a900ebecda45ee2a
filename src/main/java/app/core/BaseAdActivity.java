/*
 * Base class for view-binding screens that applies the saved language, sets up analytics and
 * dialogs, and shows a banner ad. attachBaseContext wraps the context in the language stored in
 * preferences. onCreate then sets the layout direction, stores the binding and calls initViews,
 * initListeners, initData and initScreen in that order, then loads or hides the banner.
 * showInterstitialAd uses AdTimer to decide whether to run the follow-up action at once or after
 * the loading dialog. onPause, onResume and onDestroy pass the lifecycle on to the AdView and
 * close the dialogs.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.torreza.flashalert.ledflash.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdTimer;
import ads.AfterAdAction;
import clicks.ShareClickListener;
import result.contracts.IntentPassthroughContract;
import dialog.DelayedRunnable;
import ads.AdGate;
import config.AppPrefs;
import app.rate.StatusDialog;
import app.share.ShareAction;
import shared.EventLogger;
import app.util.Checks;
import androidx.viewbinding.ViewBinding;

import java.util.Locale;

public abstract class BaseAdActivity<B extends ViewBinding> extends AppCompatActivity {
    public static final EventLogger LOGGER = new EventLogger(16, 0);
    /**
     * Stays null when banners are disabled in Remote Config, so every use checks for null.
     */
    public AdView adView;
    public StatusDialog loadingDialog;
    public StatusDialog exitDialog;
    public FirebaseAnalytics analytics;
    /**
     * Set from createBinding() in onCreate and read through getBinding(), which throws while it is
     * still unset.
     */
    public B binding;
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the activity
     * result API requires; the result callback is empty.
     */
    public final ActivityResultLauncher<Intent> helper = registerForActivityResult(new IntentPassthroughContract(), result -> { });

    public static boolean isNativeAdsEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads");
    }

    public static boolean isInterBackActivityEnabled() {
        return FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_back_activity");
    }

    public abstract void initScreen();

    /**
     * With no cached interstitial, the action runs at once and AdTimer is reset. Otherwise the
     * action either runs directly or is handed to DelayedRunnable after the loading dialog.
     */
    public final void showInterstitialAd(AfterAdAction settingAction) {
        boolean showLoading;
        boolean hasAd = AdTimer.getInstance().interstitialAd != null;
        if (!hasAd) {
            settingAction.onComplete();
            AdTimer.getInstance().reset();
            return;
        }
        // Remote Config returns 0 for an unset key, so 0 falls back to 1000 ms; a stored 1500
        // would delay the action by 1.5 seconds.
        long delay = FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") != 0 ? FirebaseRemoteConfig.getInstance().getLong("distance_time_show_dialog_ad_loading") : 1000L;
        AdTimer adTimer = AdTimer.getInstance();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The loading path is taken only when more than getDelay() milliseconds have passed since
        // lastLoadTime. For example, with a delay of 30000 and 20000 ms elapsed, showLoading is
        // false and the action runs at once.
        if (adTimer.interstitialAd == null || elapsedRealtime - adTimer.lastLoadTime <= adTimer.getDelay()) {
            showLoading = false;
        } else {
            showLoading = true;
        }
        if (showLoading) {
            StatusDialog statusDialog = this.loadingDialog;
            // isFinishing keeps the dialog off an activity that is closing; dismissLoading first
            // closes the same dialog if it is already showing.
            if (statusDialog != null && !isFinishing()) {
                dismissLoading();
                statusDialog.show();
            }
            // Posting to the main looper lets the delayed action touch views.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(this, 27, settingAction), delay);
            return;
        }
        settingAction.onComplete();
    }

    /**
     * Builds a Yes/Cancel dialog in which Yes goes to shareAction through ShareClickListener and
     * Cancel only closes the dialog.
     */
    public final void showConfirmDialog(String title, String message, ShareAction shareAction) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setIcon(R.mipmap.ic_launcher);
        alertBuilder.setTitle(title);
        alertBuilder.setMessage(message);
        String string = getString(android.R.string.yes);
        ShareClickListener shareClickListener = new ShareClickListener(shareAction, 1);
        alertBuilder.setPositiveButton(string, shareClickListener);
        String cancelText = getString(android.R.string.cancel);
        alertBuilder.setNegativeButton(cancelText, null);
        alertBuilder.setOnDismissListener(new DismissListener());
        AlertDialog create = alertBuilder.create();
        // The show listener needs the created dialog, so it is attached after create() and before
        // show().
        create.setOnShowListener(new AlertShowListener(create, this));
        if (create.getWindow() != null) {
            Window window = create.getWindow();
            Checks.checkNotNull(window);
            // The window animation is set before show() so that it applies to the opening
            // transition.
            window.getAttributes().windowAnimations = R.style.AlertDialogAnimation;
        }
        create.show();
    }

    @Override
    public final void attachBaseContext(Context context) {
        String language = Locale.getDefault().getLanguage();
        Checks.checkNotNullWithSuffix(language, "getDefault().language");
        Checks.checkNotNull(context);
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = context.getSharedPreferences("config", 0);
        }
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        if (sharedPreferences != null) {
            language = sharedPreferences.getString("language", language);
        } else {
            language = null;
        }
        Checks.checkNotNull(language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        Checks.checkNotNullWithSuffix(createConfigurationContext, "context.createConfigurationContext(configuration)");
        super.attachBaseContext(createConfigurationContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        String language;
        super.onCreate(bundle);
        // The field starts null on each new instance and is cleared in onDestroy, so each created
        // activity enables collection and calls resetAnalyticsData again.
        if (this.analytics == null) {
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
            this.analytics = instance;
            if (instance != null) {
                instance.setAnalyticsCollectionEnabled(true);
            }
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.resetAnalyticsData();
            }
        }
        if (this.loadingDialog == null) {
            // Both dialogs are non-cancelable, so back presses and outside taps do not close them;
            // code must dismiss them.
            this.loadingDialog = new StatusDialog(this, 0);
            this.loadingDialog.setCancelable(false);
        }
        if (this.exitDialog == null) {
            this.exitDialog = new StatusDialog(this, 2);
            this.exitDialog.setCancelable(false);
        }
        // Any exception while reading preferences or setting the direction is swallowed, so
        // onCreate continues with the default direction.
        try {
            String defaultLanguage = Locale.getDefault().getLanguage();
            Checks.checkNotNullWithSuffix(defaultLanguage, "getDefault().language");
            if (AppPrefs.preferences == null) {
                AppPrefs.preferences = getSharedPreferences("config", 0);
            }
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            if (sharedPreferences != null) {
                language = sharedPreferences.getString("language", defaultLanguage);
            } else {
                language = null;
            }
            // A right-to-left language such as "ar" sets the decor view to right-to-left (1).
            // Every other code sets left-to-right (0).
            if (language != null) {
                if (TextUtils.getLayoutDirectionFromLocale(new Locale(language)) == 1) {
                    getWindow().getDecorView().setLayoutDirection(1);
                } else {
                    getWindow().getDecorView().setLayoutDirection(0);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The binding is stored before the init hooks run, so each hook can call getBinding().
        this.binding = createBinding();
        setContentView(getBinding().getRoot());
        initViews();
        initListeners();
        if (getIntent() != null) {
            getIntent().getExtras();
        }
        initData();
        initScreen();
        // If the Remote Config flag is off or AdGate refuses, the banner container is hidden
        // instead of being left empty.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_banner_ads")) {
            AdView adView = (AdView) findViewById(R.id.mAdView);
            this.adView = adView;
            if (adView != null) {
                if (AdGate.isEnabled(this)) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    adView.loadAd(builder.build());
                    // Kind 0 makes AdStateListener treat this activity as the banner host that it
                    // shows or hides.
                    adView.setAdListener(new AdStateListener(this, 0));
                } else {
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.mViewAds);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);
                    }
                }
            }
        } else {
            FrameLayout frameLayout = (FrameLayout) findViewById(R.id.mViewAds);
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
        }
        Bundle eventParams = new Bundle();
        // Each screen logs select_content with the simple name of its concrete class.
        eventParams.putString("item_name", getClass().getSimpleName());
        FirebaseAnalytics firebaseAnalytics = this.analytics;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("select_content", eventParams);
        }
    }

    @Override
    public void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            // The banner is destroyed and both dialogs closed before the superclass teardown.
            adView.destroy();
        }
        dismissLoading();
        StatusDialog statusDialog = this.exitDialog;
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
        this.analytics = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    public abstract B createBinding();

    public final B getBinding() {
        B viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        // throwUninitialized is expected to throw; the following throw null runs only if it
        // returns, and then raises a NullPointerException.
        Checks.throwUninitialized("mBinding");
        throw null;
    }

    public final long getNativeInsidePosition() {
        // Remote Config returns 0 when this key is unset.
        return FirebaseRemoteConfig.getInstance().getLong("native_inside_app_position_button");
    }

    public final void dismissLoading() {
        StatusDialog statusDialog = this.loadingDialog;
        if (statusDialog != null && statusDialog.isShowing()) {
            statusDialog.dismiss();
        }
    }

    public abstract void initData();

    public abstract void initListeners();

    public abstract void initViews();
}
