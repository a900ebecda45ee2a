/*
 * Sets up the process. Before any resources are read, the base context is rebuilt with the
 * language saved in the "config" preferences, falling back to the device language. onCreate then
 * initializes Firebase, creates the app-open ad manager, starts Adjust in production mode and
 * registers its lifecycle callbacks.
 */
package com.torreza.flashalert.ledflash.base;

import app.util.Checks;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ad.AppOpenManagerUtil;
import com.google.firebase.FirebaseApp;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import config.AppPrefs;

import java.util.Locale;

import app.core.AdjustLifecycleCallbacks;

/**
 * An Application singleton class.
 */

public final class BaseApplication extends MultiDexApplication {
    public static BaseApplication instance;
    public AppOpenManagerUtil appOpenManagerUtil;
    @Override
    public void attachBaseContext(Context base) {
        Checks.checkParameterNotNull(base, "base");
        String defaultLanguage = Locale.getDefault().getLanguage();
        Checks.checkNotNullWithSuffix(defaultLanguage, "getDefault().language");
        // The preferences handle is cached in a static field on first use and opened in private
        // mode (0), so later readers reuse the same object.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = base.getSharedPreferences("config", 0);
        }
        SharedPreferences preferences = AppPrefs.preferences;
        String language;
        if (preferences != null) {
            language = preferences.getString("language", defaultLanguage);
        } else {
            language = null;
        }
        Checks.checkNotNull(language);
        // Setting the default locale and the configuration's locale and layout direction makes
        // strings and right-to-left layout follow the saved language.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = base.getResources().getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        Context context = base.createConfigurationContext(configuration);
        Checks.checkNotNullWithSuffix(context, "context.createConfigurationContext(configuration)");
        // Passing the rebuilt context to super makes every resource lookup through the application
        // use the chosen locale.
        super.attachBaseContext(context);
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The static instance is assigned only here, so it stays null until onCreate runs.
        instance = this;
        // Firebase is initialized before AppOpenManagerUtil is created, because that object's
        // onStart reads FirebaseRemoteConfig.
        FirebaseApp.initializeApp(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        appOpenManagerUtil = new AppOpenManagerUtil(this);

        String yourAppToken = getString(R.string.adjust_token);
        Checks.checkNotNullWithSuffix(yourAppToken, "getString(R.string.adjust_token)");
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(this, yourAppToken, environment);
        Adjust.onCreate(config);

        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }
}
