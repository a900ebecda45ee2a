/*
 * Lets the user set up flash alerts for SMS, mirroring saved AppPrefs values onto switches, labels
 * and seek bars and attaching listener objects that each get a numeric selector. startSmsBlink
 * runs a BlinkThread with the saved on and off durations. The shared flashing flag and flashThread
 * let onPause, onDestroy and stopSmsFlash stop that run and switch the torch off. turnOnTorch and
 * turnOffTorch drive the torch on the first camera id, and on the second when it reports a flash
 * unit. Native ad loading and hiding of the rate panel sit alongside these settings.
 */
package com.torreza.flashalert.ledflash.ui.sms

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
import com.torreza.flashalert.ledflash.base.BaseApplication
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod
import com.google.firebase.components.MergedCallback
import ads.AdGate
import app.rate.RateDialog
import app.rate.ViewHelper
import app.core.BaseAdActivity
import app.core.BaseBindingFragment
import app.binding.SmsBinding
import flash.BlinkThread
import app.ui.listeners.CompoundCheckedListener
import prefs.AppPrefs
import app.sms.ui.SmsClickListener
import app.sms.ui.SmsSeekBarListener
import settings.FlashModeCheckListener
import java.util.Locale

class SMSActivity : BaseAdActivity<SmsBinding>() {

    var nativeAds: NativeAdsMod? = null
    var adContainer: FrameLayout? = null
    var toolbar: Toolbar? = null
    var onSeekBar: AppCompatSeekBar? = null
    var offSeekBar: AppCompatSeekBar? = null
    var blinkSeekBar: AppCompatSeekBar? = null
    var flashThread: BlinkThread? = null
    var dialog: RateDialog? = null
    /**
     * True only between startSmsBlink and the next onPause, onDestroy or stopSmsFlash.
     * stopSmsFlash checks it to decide whether a run exists to restart.
     */
    var flashing = false

    override fun initScreen() {
        // The integer passed to each listener tells the shared listener classes which control they
        // serve; here 0, 1 and 2 go to the on, off and blink seek bars.
        binding.switchPower.setOnCheckedChangeListener(FlashModeCheckListener(7))
        binding.switchShake.setOnCheckedChangeListener(FlashModeCheckListener(8))
        // These safe calls do nothing if initViews has not yet assigned the seek bars, so the seek
        // bars only get listeners when initViews has run first.
        onSeekBar?.setOnSeekBarChangeListener(SmsSeekBarListener(this, 0))
        offSeekBar?.setOnSeekBarChangeListener(SmsSeekBarListener(this, 1))
        blinkSeekBar?.setOnSeekBarChangeListener(SmsSeekBarListener(this, 2))
        binding.testButton.setOnClickListener(SmsClickListener(this, 0))
        binding.switchOnNotify.setOnCheckedChangeListener(CompoundCheckedListener(3, this))
        binding.imgLike.setOnClickListener(SmsClickListener(this, 1))
        binding.imgUnLike.setOnClickListener(SmsClickListener(this, 2))
    }

    fun startSmsBlink() {
        // AppPrefs.getInt takes the default first and the key second; durations are in
        // milliseconds, with 300 as the fallback.
        val mOnDur = AppPrefs.getInt(300, "flash_sms_on")
        val mOffDur = AppPrefs.getInt(300, "flash_sms_off")
        flashing = true
        // The new thread replaces whatever flashThread held, and this method does not stop the old
        // one, so callers interrupt it first, as stopSmsFlash does.
        flashThread = BlinkThread(this, mOnDur, mOffDur, 4)
        flashThread?.start()
    }

    fun formatSeconds(value: Double): String {
        // Two decimals in the device locale, e.g. 0.35 gives "0.35", or "0,35" where a comma is
        // the decimal mark.
        return String.format(Locale.getDefault(), "%.2f", value)
    }

    fun turnOffTorch() {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val cameraId = cameraManager.cameraIdList
            if (cameraId.isNotEmpty()) {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                // Index 1 is read whenever the list is non-empty. On a device with one camera id
                // this throws ArrayIndexOutOfBoundsException, which is caught below after the
                // first torch has already been switched off.
                if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
                }
            }
        } catch (e: CameraAccessException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        } catch (e: IllegalArgumentException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    /**
     * Same camera selection and exception handling as turnOffTorch, with the torch switched on
     * instead.
     */
    fun turnOnTorch() {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            val cameraId = cameraManager.cameraIdList
            if (cameraId.isNotEmpty()) {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1])[CameraCharacteristics.FLASH_INFO_AVAILABLE] == true) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], true)
                }
            }
        } catch (e: CameraAccessException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        } catch (e: IllegalArgumentException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    override fun onDestroy() {
        try {
            // Clears the flag, turns the torch off and interrupts the blink thread, so no flashing
            // outlives the screen.
            flashing = false
            turnOffTorch()
            flashThread?.interrupt()
        } catch (e: InterruptedException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        }
        dialog?.dismiss()
        nativeAds?.destroy()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the toolbar home arrow is handled. It either finishes at once or lets the
        // interstitial callback carry on. True is returned for every item, so every menu selection
        // is consumed.
        if (menuItem.itemId == android.R.id.home) {
            if (!isInterBackActivityEnabled()) {
                finish()
            } else {
                showInterstitialAd(MergedCallback(15, this))
            }
        }
        return true
    }

    override fun onPause() {
        try {
            flashing = false
            turnOffTorch()
            flashThread?.interrupt()
        } catch (e: InterruptedException) {
            BaseBindingFragment.LOGGER.logTag()
            e.message
        }
        super.onPause()
    }

    override fun onResume() {
        // Sets up the "flash_setting" preferences in private mode (0) if nothing has created them
        // yet, so the read below has a store to use.
        if (AppPrefs.prefs == null) {
            AppPrefs.prefs = BaseApplication.instance?.getSharedPreferences("flash_setting", 0)
        }
        val num = AppPrefs.prefs?.getInt("user_review_first", 0)
        // A stored value of 1 for user_review_first hides the rate panel; any other value or a
        // missing store leaves it as it is.
        if (num != null && num == 1) {
            binding.viewRate.visibility = View.GONE
        }
        super.onResume()
    }

    override fun createBinding(): SmsBinding {
        val inflate = SmsBinding.inflate(layoutInflater)
        return inflate
    }

    override fun initListeners() {
        ToolbarHelper.setUpToolbar(toolbar, this)
        toolbar?.title = "SMS"
    }

    override fun initViews() {
        toolbar = binding.toolbarBinding.toolbar
        adContainer = binding.nativeAdContainer
        onSeekBar = binding.seekBarOn
        offSeekBar = binding.seekBarOff
        blinkSeekBar = binding.seekBarBlink
    }

    override fun initData() {
        var status: String
        binding.switchOnNotify.isChecked =
            AppPrefs.getBoolean("flash_active_on_sms") == true
        if (AppPrefs.getBoolean("flash_active_on_sms") == true) {
            status = String.format(
                Locale.getDefault(), "%s: %s", getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_on)
            )
        } else {
            status = String.format(
                Locale.getDefault(), "%s: %s", getString(R.string.string_incoming_call_status),
                getString(R.string.string_home_flash_turn_off)
            )
        }
        binding.tvStatus.text = status
        binding.switchPower.isChecked =
            AppPrefs.getBoolean("flash_sms_disable_press_power") == true
        binding.switchShake.isChecked =
            AppPrefs.getBoolean("flash_sms_disable_shake_phone") == true
        val onDuration = AppPrefs.getInt(300, "flash_sms_on")
        val offDuration = AppPrefs.getInt(300, "flash_sms_off")
        val blink = AppPrefs.getInt(3, "flash_sms_blink")
        onDuration?.let {
            // Milliseconds become seconds for display, e.g. 350 gives 0.35, shown as "0.35"
            // followed by the seconds string.
            binding.tvValueOn.text =
                java.lang.String.format(
                    "%s%s",
                    formatSeconds((onDuration.toDouble() / 1000)),
                    getString(R.string.string_home_flash_second)
                )
        }
        offDuration?.let {
            binding.tvValueOff.text =
                java.lang.String.format(
                    "%s%s",
                    formatSeconds((offDuration.toDouble() / 1000)),
                    getString(R.string.string_home_flash_second)
                )
        }
        binding.tvBlinkValue.text = java.lang.String.format(
            "%s %s", blink,
            getString(R.string.string_home_flash_blink_times)
        )
        onDuration?.let {
            // Seek bar progress is (ms − 50) / 50, e.g. 300 ms gives progress 5 and 50 ms gives 0.
            // Integer division drops any remainder, so 320 ms also shows as 5.
            onSeekBar?.setProgress(((onDuration - 50) / 50), false)
        }
        offDuration?.let {
            offSeekBar?.setProgress(((offDuration - 50) / 50), false)
        }
        blink?.let {
            // Progress is the blink count less one, as its listener saves it; the default is 3.
            blinkSeekBar?.setProgress(blink - 1, false)
        }
        // Created on every initData call. onDestroy dismisses it.
        dialog = RateDialog(this)
        if (isNativeAdsEnabled()) {
            adContainer?.removeAllViews()
            // A value of 1 selects the layout with the button above the ad content; any other
            // value uses the button-below layout.
            val adView = if (nativeInsidePosition == 1L) {
                layoutInflater.inflate(R.layout.view_native_medium_border_button_above, null)
            } else
                layoutInflater.inflate(R.layout.view_native_medium_border_button_below, null)
            adContainer?.addView(adView)
            // Looked up inside the freshly inflated layout. The load runs only when
            // AdGate.isEnabled passes, so nativeAds may exist without any ad loaded.
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)
            if (AdGate.isEnabled(this)) {
                nativeAds?.loadAd(getString(R.string.g_native_sms), ViewHelper(9, this))
            }
        }
    }

    companion object {
        // Restarts the blink loop with the current settings if it is running
        @JvmStatic
        fun stopSmsFlash(activity: SMSActivity) {
            // When nothing is flashing the call does nothing. Otherwise startSmsBlink rereads the
            // on and off durations from AppPrefs and sets flashing back to true, so the new run
            // uses the changed values.
            try {
                if (activity.flashing) {
                    activity.flashing = false
                    activity.turnOffTorch()
                    activity.flashThread?.interrupt()
                    activity.startSmsBlink()
                }
            } catch (e: InterruptedException) {
                BaseAdActivity.LOGGER.logTag()
                e.message
            }
        }
    }
}
