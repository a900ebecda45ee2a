/*
 * Splash screen that hides the system bars, shows a blinking logo over a background image, and
 * gates ad startup on user consent. Setup starts a Remote Config fetch and a consent info update,
 * then starts the ads flow at once if stored consent already allows ad requests. The ads flow runs
 * at most once per instance, as the started flag ensures. It resets the shared AdTimer,
 * initialises the ads SDK, tracks an event, shows an app-open ad and hands the saved language
 * setting to a SplashLoader thread. navigateNext picks the language screen or the main screen from
 * saved prefs and a Remote Config flag.
 */
package com.torreza.flashalert.ledflash.ui.splash

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.bumptech.glide.Glide
import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.base.BaseApplication
import com.torreza.flashalert.ledflash.ui.MainActivity
import com.torreza.flashalert.ledflash.ui.language.LanguageActivity
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageActivityV2
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import androidx.core.view.WindowInsetsControllerCompat
import config.AppPrefs
import consent.ConsentCallback
import ads.AdTimer
import ads.AdsInitListener
import ads.AppOpenAdCache
import app.core.BaseAdActivity
import app.util.Utils
import consent.DeviceIdHelper
import app.permission.PermissionHelper
import databinding.SplashBinding
import ads.AdConfig
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean

class SplashActivity : BaseAdActivity<SplashBinding>() {


    /**
     * Holds the shared AppOpenAdCache once initData has created or reused it; its
     * consentInformation decides whether ads may start.
     */
    var consentHelper: AppOpenAdCache? = null
    @JvmField var progress = 0
    var progressBar: ProgressBar? = null
    var versionText: AppCompatTextView? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Used as the progress bar maximum, so progress runs from 0 to 85.
     */
    val maxProgress = 85
    /**
     * Flipped by the first startAdsFlow call; any later call sees true and returns early.
     */
    val started = AtomicBoolean(false)
    val launchCallback = androidx.activity.LaunchRunnable(12, this)

    companion object {
        @JvmStatic
        fun isAppProcessRunning(activity: SplashActivity): Boolean {
            val am = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = am.runningAppProcesses ?: return false
            val myPkg = activity.packageName
            for (process in processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    process.processName == myPkg
                ) {
                    return true
                }
            }
            return false
        }
    }

    var remoteConfig: FirebaseRemoteConfig? = null

    override fun initScreen() {
    }

    /**
     * A stored language setting of exactly 1 goes to MainActivity; 0, the default for a missing
     * key, or any other value goes to a language screen. The Remote Config long
     * show_screen_language picks LanguageActivity when it is 0 and LanguageActivityV2 otherwise.
     * Both branches finish this activity, so back does not return to the splash.
     */
    fun navigateNext() {
        // Prefs are created lazily here and in beginLoading, because either method may be the
        // first to need them.
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = Utils.prefsFor("config", Context.MODE_PRIVATE)
        }
        val languageSetting = AppPrefs.preferences?.getInt("user_setting_language", 0)
        if (languageSetting != 1) {
            val intent = if (FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 0L) {
                Intent(this, LanguageActivity::class.java)
            } else {
                Intent(this, LanguageActivityV2::class.java)
            }
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })
            finish()
        }
    }


    fun startAdsFlow() {
        // getAndSet claims the flow atomically, so two calls cannot both pass the check; the log
        // line still runs on repeat calls.
        val alreadyStarted = started.getAndSet(true)
        BaseAdActivity.LOGGER.log()
        if (alreadyStarted) return

        val timer = AdTimer.getInstance()
        timer.activity = this
        val initListener = AdsInitListener()
        MobileAds.initialize(this, initListener)
        // Clears the previous interstitial and the loading and loaded flags before timer.start, so
        // the timer starts from an empty ad state.
        timer.lastLoadTime = 0L
        timer.interstitialAd = null
        val state = timer.state as AdConfig
        state.isLoading = false
        state.isLoaded = false
        timer.start()

        val adjustEvent = AdjustEvent(timer.activity.getString(R.string.applovin_token))
        Adjust.trackEvent(adjustEvent)

        (application as BaseApplication).appOpenManagerUtil?.appOpenAdLoader?.show(this)
        beginLoading()
    }

    /**
     * Shows the progress bar and version text that initData hid, then reads the language setting
     * off the main thread's path by passing it to a SplashLoader on a new thread.
     */
    fun beginLoading() {
        BaseAdActivity.LOGGER.log()
        progressBar?.visibility = View.VISIBLE
        versionText?.visibility = View.VISIBLE
        if (AppPrefs.preferences == null) {
            AppPrefs.preferences = Utils.prefsFor("config", Context.MODE_PRIVATE)
        }
        val languageSetting = AppPrefs.preferences?.getInt("user_setting_language", 0)
        Thread(SplashLoader(this, languageSetting, 0)).start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bar areas, which are then
        // hidden and reappear only briefly after a swipe.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        supportActionBar?.hide()
        val ctrl = WindowInsetsControllerCompat(window, window.decorView)
        ctrl.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        // 7 = status bars, navigation bars and caption bar
        ctrl.hide(7)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // Stops the blink while the screen is not visible.
        binding.imgActive.clearAnimation()
        super.onPause()
    }

    override fun onResume() {
        // Clearing first makes each resume restart the blink from its first frame.
        binding.imgActive.clearAnimation()
        val blink = AnimationUtils.loadAnimation(this, R.anim.anim_flash)
        binding.imgActive.startAnimation(blink)
        super.onResume()
    }

    override fun createBinding(): SplashBinding = SplashBinding.inflate(layoutInflater)

    override fun initListeners() {}

    override fun initViews() {
        progressBar = binding.headerProgress
        versionText = binding.tvVersion
    }

    override fun initData() {
        PermissionHelper(
            this,
            arrayOf("android.permission.READ_PHONE_STATE", "android.permission.CAMERA"),
            500
        )
        // Both splash backgrounds are preloaded, and the first is then drawn center-cropped with
        // no fade-in and automatic disk caching.
        ImagePreloader.preload(
            arrayOf(
                "file:///android_asset/guide/bg_splash_2.jpg",
                "file:///android_asset/guide/bg_splash.jpg"
            )
        )
        Glide.with(BaseApplication.instance.applicationContext)
            .load(Uri.parse("file:///android_asset/guide/bg_splash.jpg"))
            .transform(CenterCrop())
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .dontAnimate()
            .into(binding.imgContent)

        // Remote Config is touched only when a FirebaseApp exists. The minimum fetch interval is
        // 5000 seconds, about 83 minutes, and XML defaults cover keys that have not been fetched.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            remoteConfig = FirebaseRemoteConfig.getInstance()
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5000L)
                .build()

            val config = remoteConfig
            if (config != null) {
                config.setConfigSettingsAsync(settings)
                config.setDefaultsAsync(R.xml.default_config)
            }
            val fetchConfig = remoteConfig
            if (fetchConfig != null) {
                fetchConfig.fetchAndActivate()
                    .addOnCompleteListener(this, androidx.fragment.app.MergedListener(fetchConfig, 6, this))
            }
        }

        versionText?.text = getString(R.string.dialog_contain_ads)
        progress = 0
        progressBar?.progress = 0
        progressBar?.max = maxProgress

        // The progress bar and label stay hidden until beginLoading runs.
        progressBar?.visibility = View.INVISIBLE
        versionText?.visibility = View.INVISIBLE
        // Lazily creates the process-wide AppOpenAdCache on first launch and reuses it afterwards.
        if (AppOpenAdCache.instance == null) {
            AppOpenAdCache.instance = AppOpenAdCache(this)
        }
        val cache = AppOpenAdCache.instance
        this.consentHelper = cache

        if (cache != null) {
            val callback = ConsentCallback(this)
            val debugBuilder = ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            // Upper-case MD5 hex of the device's ANDROID_ID
            val hashedDeviceId = synchronized(DeviceIdHelper::class.java) {
                val androidId = Settings.Secure.getString(cache.context.contentResolver, "android_id")
                val hex = try {
                    val bytes = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
                    val buffer = StringBuffer()
                    for (b in bytes) {
                        // OR-ing 0x100 always gives three hex digits, so substring(1, 3) keeps two
                        // with a leading zero. For example, byte 0x05 becomes 0x105, which gives
                        // "105" and then "05".
                        buffer.append(Integer.toHexString((b.toInt() and 0xff) or 0x100).substring(1, 3))
                    }
                    buffer.toString()
                } catch (e: NoSuchAlgorithmException) {
                    e.message
                    ""
                }
                hex.uppercase()
            }
            debugBuilder.addTestDeviceHashedId(hashedDeviceId).build()
            // Marks the user as not under the age of consent for the update request.
            val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            cache.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                androidx.fragment.app.MergedListener(this, 5, callback),
                com.google.firebase.components.MergedCallback(6, callback)
            )
        }

        val ccReady = this.consentHelper
        // canRequestAds reflects the consent state already stored on the device, so a returning
        // user with prior consent can start the ads flow here without waiting for the update
        // request to finish.
        if (ccReady != null && ccReady.consentInformation.canRequestAds()) {
            BaseAdActivity.LOGGER.log()
            startAdsFlow()
        }
    }
}
