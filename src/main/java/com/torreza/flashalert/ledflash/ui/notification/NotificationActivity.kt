/*
 * Lets the user set up camera-flash alerts for notifications. It reads stored preferences into
 * switches, seek bars and labels, and attaches listeners that tell controls apart by integer
 * codes. It also drives the camera torch directly and runs a BlinkThread for test blinking. The
 * fields isBlinking and blinkThread link startBlinking and restartBlinking with onPause and
 * onDestroy, which clear the flag, turn the torch off and interrupt the thread. A native ad and an
 * optional interstitial on back navigation come from the BaseAdActivity helpers.
 */
package com.torreza.flashalert.ledflash.ui.notification

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.ToolbarHelper
import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod

import notification.listeners.NotificationClickListener
import notification.listeners.NotificationSeekBarListener
import notification.listeners.NotificationTask

import prefs.AppPrefs

import app.core.BaseAdActivity

import databinding.ActivityNotificationBinding

import app.rate.RateDialog
import app.rate.ViewHelper

import ads.AdGate

import settings.FlashModeCheckListener

import flash.BlinkThread

import app.ui.listeners.CompoundCheckedListener

import java.util.Locale

@Suppress("DEPRECATION")
class NotificationActivity : BaseAdActivity<ActivityNotificationBinding>() {

    /**
     * Assigned only when native ads are enabled, so onDestroy reaches it through a null-safe call.
     */
    var nativeAds: NativeAdsMod? = null
    var adContainer: FrameLayout? = null
    var toolbar: Toolbar? = null

    var onSeekBar: AppCompatSeekBar? = null
    var offSeekBar: AppCompatSeekBar? = null
    var blinkSeekBar: AppCompatSeekBar? = null
    var blinkThread: BlinkThread? = null
    var dialog: RateDialog? = null
    /**
     * Read in onOptionsItemSelected: when true, back navigation skips the interstitial and
     * finishes at once.
     */
    var isReviewShown = false

    /**
     * Shared blink flag: startBlinking sets it, and onPause, onDestroy and restartBlinking clear
     * it before interrupting blinkThread.
     */
    var isBlinking = false
    override fun createBinding(): ActivityNotificationBinding = ActivityNotificationBinding.inflate(layoutInflater)
    /**
     * toolbar is assigned in initViews, so this relies on initViews having run already; otherwise
     * a null toolbar goes to setUpToolbar and the title is not set.
     */
    override fun initListeners() {
        ToolbarHelper.setUpToolbar(toolbar, this)
        toolbar?.title = getString(R.string.string_home_notification)
    }

    override fun initViews() {
        toolbar = binding.mViewToolbar.toolbar as Toolbar
        adContainer = binding.mNativeAdContainer
        onSeekBar = binding.mSeekBarON
        offSeekBar = binding.mSeekBarOFF
        blinkSeekBar = binding.mSeekBarBlink
    }

    override fun initData() {
        // Treats a missing preference the same as false, because only an explicit true counts as
        // checked.
        binding.mSwitchOnNotify.isChecked = AppPrefs.getBoolean("flash_active_on_notify") == true
        binding.tvStatus.text =
            if (AppPrefs.getBoolean("flash_active_on_notify") == true) String.format(
                Locale.getDefault(),
                "%s: %s",
                getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_on)
            ) else String.format(
                Locale.getDefault(),
                "%s: %s",
                getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_off)
            )

        binding.mSwitchPower.isChecked = AppPrefs.getBoolean("flash_notify_disable_press_power") == true
        binding.mSwitchShake.isChecked = AppPrefs.getBoolean("flash_notify_disable_shake_phone") == true

        // Durations are milliseconds with a default of 300, so the label shows 300 / 1000 = 0.30
        // seconds.
        val onTime = AppPrefs.getInt(300, "flash_notify_on")
        val offTime = AppPrefs.getInt(300, "flash_notify_off")
        // The blink count defaults to 3; the seek bar shows it as progress + 1.
        val blinkTime = AppPrefs.getInt(3, "flash_notify_blink")

        onTime?.apply {
            // The result depends on the locale, so some locales show a decimal comma, as in 0,30.
            binding.mTvValueOn.text = "${formatSeconds(this.toDouble() / 1000)}${getString(R.string.string_home_flash_second)}"
        }
        offTime?.apply {
            binding.mTvValueOff.text = "${formatSeconds(this.toDouble() / 1000)}${getString(R.string.string_home_flash_second)}"
        }
        binding.mTvBlinkValue.text = "$blinkTime ${getString(R.string.string_home_flash_blink_times)}"
        onTime?.apply {
            // Maps milliseconds to a progress step of 50 ms starting at 50 ms: 300 ms gives (300 -
            // 50) / 50 = 5, and 50 ms gives 0.
            onSeekBar?.setProgress((this - 50) / 50, false)
        }
        offTime?.apply {
            offSeekBar?.setProgress((this - 50) / 50, false)
        }
        blinkTime?.apply {
            // The default count of 3 becomes progress 2.
            blinkSeekBar?.setProgress(this - 1, false)
        }

        dialog = RateDialog(this)
        // The container is cleared first, so running initData again does not stack a second ad
        // layout on the first.
        if (isNativeAdsEnabled()) {
            adContainer?.apply {
                removeAllViews()
            }
            // A position of 1 selects the layout with the button above the ad; any other value
            // selects the button-below layout.
            if (nativeInsidePosition == 1L) {
                adContainer?.addView(layoutInflater.inflate(R.layout.view_native_medium_border_button_above, null))
            } else {
                adContainer?.addView(layoutInflater.inflate(R.layout.view_native_medium_border_button_below, null))
            }
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)
            // The ad view is inflated either way, but the ad only loads when AdGate also allows
            // it.
            if (AdGate.isEnabled(this)) nativeAds?.loadAd(
                getString(R.string.g_native_notificaton),
                ViewHelper(
                    7,
                    this
                )
            )
        }
    }

    override fun initScreen() {
        // Each seek bar shares one listener class, and the codes 0, 1 and 2 mark the on, off and
        // blink bars.
        onSeekBar?.setOnSeekBarChangeListener(
            NotificationSeekBarListener(
                this,
                0
            )
        )
        offSeekBar?.setOnSeekBarChangeListener(
            NotificationSeekBarListener(
                this,
                1
            )
        )
        blinkSeekBar?.setOnSeekBarChangeListener(
            NotificationSeekBarListener(
                this,
                2
            )
        )
        binding.run {

            // NotificationClickListener uses codes 0 to 3 to tell apart the test button, like,
            // unlike and app selection.
            btnTest.setOnClickListener(NotificationClickListener(this@NotificationActivity, 0))

            mSwitchPower.setOnCheckedChangeListener(FlashModeCheckListener(5))
            mSwitchShake.setOnCheckedChangeListener(FlashModeCheckListener(6))
            mSwitchOnNotify.setOnCheckedChangeListener(CompoundCheckedListener(2, this@NotificationActivity))

            mImgLike.setOnClickListener(NotificationClickListener(this@NotificationActivity, 1))
            mImgUnLike.setOnClickListener(NotificationClickListener(this@NotificationActivity, 2))
            mViewSelectApp.setOnClickListener(NotificationClickListener(this@NotificationActivity, 3))
        }
    }

    /**
     * Always two decimal places: 1.25 gives "1.25" and 0.05 gives "0.05".
     */
    fun formatSeconds(seconds: Double): String {
        return String.format(Locale.getDefault(), "%.2f", seconds)
    }
    /**
     * Reads the current on and off durations on every call, so a restart picks up new seek-bar
     * values. The count passed to BlinkThread is the literal 3.
     */
    fun startBlinking() {
        val onTime = AppPrefs.getInt(300, "flash_notify_on")
        val offTime = AppPrefs.getInt(300, "flash_notify_off")
        isBlinking = true
        // A new thread object is built each time and replaces the reference to any earlier one.
        blinkThread = BlinkThread(this, onTime, offTime, 3)
        blinkThread?.start()
    }
    /**
     * Switches off the torch on camera 0, then on camera 1 if that camera reports a flash unit.
     */
    fun turnTorchOff() {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            if (cameraManager.cameraIdList.isNotEmpty()) {  // Check if there are any camera devices
                // Camera 0 is switched before camera 1 is looked up, so with a single camera the
                // index-1 access throws ArrayIndexOutOfBoundsException after camera 0 is already
                // off, and the catch below absorbs it.
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                val characteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])
                val flashAvailable = characteristics.get(
                    CameraCharacteristics.FLASH_INFO_AVAILABLE
                )

                // FLASH_INFO_AVAILABLE may be null, so it is compared with true instead of being
                // unboxed.
                if (flashAvailable == true) { // Second camera has a flash too, turn it OFF
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
                }

            }
        } catch (e: CameraAccessException) {
            BaseAdActivity.LOGGER.tag
            e.message
        } catch (e: IllegalArgumentException) {
            BaseAdActivity.LOGGER.tag
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    /**
     * Mirrors turnTorchOff with the torch set to true; with a single camera only camera 0 lights
     * before the index-1 lookup throws and is caught.
     */
    fun turnTorchOn() {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            if (cameraManager.cameraIdList.isNotEmpty()) {  // Check if there are any camera devices
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                val characteristics = cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])
                val flashAvailable = characteristics.get(
                    CameraCharacteristics.FLASH_INFO_AVAILABLE
                )

                if (flashAvailable == true) { // Second camera has a flash too, turn it ON
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], true)
                }

            }
        } catch (e: CameraAccessException) {
            BaseAdActivity.LOGGER.tag
            e.message
        } catch (e: IllegalArgumentException) {
            BaseAdActivity.LOGGER.tag
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    override fun onResume() {
        // Hides the rating prompt only when the stored value is exactly 1.
        if (AppPrefs.getInteger("user_review_first") == 1) {
            binding.mViewRate.visibility = View.GONE
        }
        val flashModelList =
            if (AppPrefs.getSelectedApps() != null) AppPrefs.getSelectedApps() as MutableList<String> else ArrayList()
        binding.mTvSelectApp.text = String.format(
            Locale.getDefault(),
            "%s ( %s )",
            getString(R.string.string_home_flash_select_app),
            flashModelList.size
        )
        super.onResume()
    }

    override fun onPause() {
        try {
            // The flag is cleared before the interrupt, so a thread woken from sleep already sees
            // that blinking has stopped.
            isBlinking = false // Signal the thread to stop blinking
            turnTorchOff() // Ensure the torch is turned off when app is paused
            blinkThread?.interrupt() // Interrupt the blink thread if it's waiting
        } catch (e: InterruptedException) {
            BaseAdActivity.LOGGER.tag
            e.message
        }
        super.onPause()
    }

    override fun onDestroy() {
        try {
            isBlinking = false // Signal the thread to stop blinking
            turnTorchOff() // Ensure the torch is turned off when app is destroyed
            blinkThread?.interrupt() // Interrupt the blink thread if it's waiting
        } catch (e: InterruptedException) {
            BaseAdActivity.LOGGER.tag
            e.message
        }
        // Dialog and ad cleanup run after the torch shutdown and are outside the try block.
        dialog?.dismiss()
        nativeAds?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the home button is handled here, but the method returns true for every menu item.
        if (menuItem.itemId == android.R.id.home) {
            if (!isReviewShown && isInterBackActivityEnabled()) {
                BaseAdActivity.LOGGER.tag
                // Shows the interstitial and passes NotificationTask code 0 as the action to run
                // with it.
                showInterstitialAd(
                    NotificationTask(
                        this,
                        0
                    )
                )
            } else {
                BaseAdActivity.LOGGER.tag
                finish()
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun restartBlinking(activity: NotificationActivity) {
            try {
                if (activity.isBlinking) {
                    activity.isBlinking = false
                    activity.turnTorchOff() // Turn off the flash
                    activity.blinkThread?.interrupt() // Stop the current blinking thread
                    // startBlinking sets isBlinking back to true, so restartBlinking can be called
                    // repeatedly while the user drags a seek bar.
                    activity.startBlinking() // Restart blinking with new settings
                }
            } catch (e: InterruptedException) {
                BaseAdActivity.LOGGER.tag
                e.message
            }

        }
    }

}
