/*
 * Drives the home screen. On resume it reads three stored alert flags, sets the switch, flash
 * icon, status text and pulse animation from them, and stops that animation on stop. initViews
 * shows one of two option layouts based on a remote config value, and bindView inflates a native
 * ad layout into the container that initViews assigned, loading an ad only when AdGate allows it.
 * initData wires five tap targets to HomeClickListener with codes 0 to 4, and
 * isNotificationListenerEnabled checks whether this app holds notification listener access.
 */
package ui.home

import android.content.ComponentName
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.core.BaseAdActivity
import app.core.BaseBindingFragment
import app.rate.RateDialog
import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.base.BaseApplication
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import prefs.AppPrefs
import java.util.Locale
import databinding.HomeBinding
import ads.AdGate
import launcher.CallbackHolder

class HomeFragment : BaseBindingFragment<HomeBinding>(){

    var adsView: NativeAdsMod? = null
    var adContainer: FrameLayout? = null
    var loadingDialog: RateDialog? = null
    val callbackHolder = CallbackHolder(this)

    companion object {
        // A remote "show_screen_home" value equal to this selects viewOption1. Any other value
        // selects viewOption2.
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Dismisses the dialog and destroys the ad view before the base class tears down the view.
     */
    override fun onDestroyView() {
        loadingDialog?.dismiss()
        adsView?.destroy()
        super.onDestroyView()
    }
    /**
     * Stops the pulse that onResume starts, so it does not keep running while the fragment is
     * hidden.
     */
    override fun onStop() {
        binding?.mImgActive?.clearAnimation()
        super.onStop()
    }

    override fun onResume() {
        // Flash counts as active if any one of the three flags is true. Comparing with == true
        // treats a missing (null) value as false.
        val active = AppPrefs.getBoolean("flash_active_on_incoming_call") == true ||
                AppPrefs.getBoolean("flash_active_on_sms") == true ||
                AppPrefs.getBoolean("flash_active_on_notify") == true

        binding?.mSwitchFlashActive?.isChecked = active
        binding?.viewOption2?.ivFlash?.isEnabled = active

        if (active) {
            // Builds "label: state" with the default locale, so the status reads the turn-on
            // string here and the turn-off string in the else branch.
            binding?.mTvStatus?.text = "%s: %s".format(
                Locale.getDefault(),
                getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_on)
            )
            binding?.mImgActive?.startAnimation(
                AnimationUtils.loadAnimation(
                    hostActivity, R.anim.anim_flash
                )
            )
        } else {
            binding?.mTvStatus?.text = "%s: %s".format(
                Locale.getDefault(),
                getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_off)
            )
            binding?.mImgActive?.clearAnimation()
        }

        // The switch only shows the stored state; taps on it are ignored.
        binding?.mSwitchFlashActive?.isClickable = false
        super.onResume()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup): ViewBinding {
        return HomeBinding.inflate(inflater)
    }
    override fun initViews() {
        adContainer = binding?.mNativeAdContainer

        binding?.let {
            // The host must be a BaseAdActivity
            baseActivity as BaseAdActivity<*>
            val screenValue = FirebaseRemoteConfig.getInstance().getLong("show_screen_home")

            val primaryTemplateView = it.viewOption1
            val secondaryTemplateView = it.viewOption2.root

            // For example, a fetched value of 0 shows viewOption1, while 1 or any other number
            // shows viewOption2.
            if (screenValue == DEFAULT_VALUE.toLong()) {
                secondaryTemplateView.visibility = View.GONE
                primaryTemplateView.visibility = View.VISIBLE
            } else {
                secondaryTemplateView.visibility = View.VISIBLE
                primaryTemplateView.visibility = View.GONE
            }
        }

    }

    override fun bindView(view: View) {
        baseActivity?.let {
            loadingDialog = RateDialog(it)
            // Opens the shared preferences if no earlier code has set them.
            if (AppPrefs.prefs == null) {
                AppPrefs.prefs = BaseApplication.instance?.getSharedPreferences("flash_setting", Context.MODE_PRIVATE)
            }
            // Falls back to 0 when the key is missing or prefs is null. Only a stored value of 1
            // hides the rate view.
            val firstReview = AppPrefs.prefs?.getInt("user_review_first", 0) ?: 0
            if (firstReview == 1) {
                binding?.mViewRate?.visibility = View.GONE
            }
        }

        // Clears the container first, so calling bindView again does not stack a second ad layout.
        adContainer?.removeAllViews()

        val dialogLayoutInflater = layoutInflater
        val dialogView = dialogLayoutInflater.inflate(R.layout.view_native_medium_border_button_below, null)
        adContainer?.addView(dialogView)
        // Stays null if initViews has not yet assigned adContainer, and then no ad is requested.
        adsView = adContainer?.findViewById(R.id.mNativeAdsLoading)

        if (AdGate.isEnabled(baseActivity)) {
            adsView?.loadAd(
                getString(R.string.g_native_home),
                AdLoadedCallback(this, view)
            )
        }
    }

    override fun initData() {
        // The second argument tells HomeClickListener which view was tapped: 0 like, 1 unlike, 2
        // incoming call, 3 SMS, 4 notification.
        binding?.mImgLike?.setOnClickListener(HomeClickListener(this, 0))
        binding?.mImgUnLike?.setOnClickListener(HomeClickListener(this, 1))
        binding?.mViewIncoming?.setOnClickListener(HomeClickListener(this, 2))
        binding?.mViewSMS?.setOnClickListener(HomeClickListener(this, 3))
        binding?.mViewNotification?.setOnClickListener(HomeClickListener(this, 4))
    }

    fun isNotificationListenerEnabled(context: Context): Boolean {
        val packageName = context.packageName
        val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")

        if (!TextUtils.isEmpty(flat)) {
            // The setting holds colon-separated component names, so "a/.X:b/.Y" gives two entries.
            // Trailing empty pieces are dropped.
            val names = flat.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (name in names) {
                val cn = ComponentName.unflattenFromString(name)
                if (cn != null) {
                    // Only the package is compared, so any listener component belonging to this
                    // app counts as enabled.
                    if (TextUtils.equals(packageName, cn.packageName)) {
                        return true
                    }
                }
            }
        }
        // A null or empty setting, or no matching package, gives false.
        return false
    }

}
