/*
 * Configuration screen for flashing the camera torch on incoming calls: it shows an on/off switch
 * and status line, three seek bars for on time, off time and blink count, a test button, a
 * like/unlike row and an optional native ad. The base activity's hooks fill it in: initViews
 * caches views from the binding, initData loads saved preferences into the labels and bar
 * positions, initScreen attaches listeners that each receive this activity and an index, and
 * initListeners sets up the toolbar. initData and initScreen reach the bars through the cached
 * fields, so initViews must run first or the null-safe calls quietly do nothing. A test run goes
 * through startBlinking, which starts a BlinkThread; resetBlinking restarts a running test, and
 * onPause and onDestroy stop it and switch the torch off.
 */
package com.torreza.flashalert.ledflash.ui.incoming

import android.content.Context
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
import prefs.AppPrefs
import app.core.BaseAdActivity
import app.core.BaseBindingFragment
import app.databinding.ActivityIncomingBinding
import app.rate.RateDialog
import app.rate.ViewHelper
import ads.AdGate
import flash.BlinkThread
import app.ui.listeners.CompoundCheckedListener
import app.ui.listeners.IncomingClickListener
import app.ui.listeners.IncomingSeekBarListener
import java.util.Locale

class IncomingActivity : BaseAdActivity<ActivityIncomingBinding>() {
    var toolbar: Toolbar? = null
    var adContainer: FrameLayout? = null
    var onSeekBar: AppCompatSeekBar? = null
    var offSeekBar: AppCompatSeekBar? = null
    var blinkSeekBar: AppCompatSeekBar? = null
    var blinkThread: BlinkThread? = null
    var rateDialog: RateDialog? = null
    /**
     * When true, the back arrow finishes at once instead of showing an interstitial first.
     */
    var isRateSuccessful = false
    /**
     * True while a test blink is running; resetBlinking restarts only while this is set.
     */
    var blinking: Boolean = false
    var nativeAds: NativeAdsMod? = null

    override fun createBinding(): ActivityIncomingBinding {
        return ActivityIncomingBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        toolbar = binding.toolbar.toolbar
        adContainer = binding.nativeAdContainer
        onSeekBar = binding.seekBarOn
        offSeekBar = binding.seekBarOff
        blinkSeekBar = binding.seekBarBlink
    }

    override fun initData() {
        val active = AppPrefs.getBoolean("flash_active_on_incoming_call")
        binding.flashSwitch.isChecked = active == true

        // The status reads as the status label, a colon and the on or off text, so it shows the
        // saved switch state.
        val status: String = if (AppPrefs.getBoolean("flash_active_on_incoming_call") == true) {
            String.format(
                Locale.getDefault(), "%s: %s",
                getString(R.string.string_incoming_call_status), getString(R.string.string_home_flash_turn_on)
            )
        } else {
            String.format(
                Locale.getDefault(), "%s: %s",
                getString(R.string.string_incoming_call_status), getString(R.string.string_home_flash_turn_off)
            )
        }
        binding.tvStatus.text = status
        val on = AppPrefs.getInt(300, "flash_call_on")
        val off = AppPrefs.getInt(300, "flash_call_off")
        val blink = AppPrefs.getInt(40, "flash_call_blink")
        if (on != null) {
            // The saved value is in milliseconds, so 300 is shown as 300 / 1000.0 = 0.30 followed
            // by the seconds label; formatSeconds uses the default locale, so the decimal
            // separator can be a comma.
            binding.tvValueOn.text = String.format(
                "%s%s",
                formatSeconds(on / 1000.0),
                getString(R.string.string_home_flash_second)
            )
        }
        if (off != null) {
            binding.tvValueOff.text = String.format(
                "%s%s",
                formatSeconds(off / 1000.0),
                getString(R.string.string_home_flash_second)
            )
        }
        binding.tvBlinkValue.text =
            String.format("%s %s", blink, getString(R.string.string_home_flash_blink_times))
        // Seek bar steps are 50 ms, starting at 50 ms
        if (on != null) {
            // For example, a saved 300 ms gives progress (300 - 50) / 50 = 5; passing false sets
            // the position without animation.
            onSeekBar?.setProgress((on - 50) / 50, false)
        }
        if (off != null) {
            offSeekBar?.setProgress((off - 50) / 50, false)
        }
        if (blink != null) {
            // The blink bar's progress is the blink count less one, as its listener saves it.
            blinkSeekBar?.setProgress(blink - 1, false)
        }
        rateDialog = RateDialog(this)
        val rateFirst = AppPrefs.getInteger("user_review_first")
        // A stored value of 1 hides the rating row, so a user who has already answered is not
        // asked again.
        if (rateFirst == 1) {
            binding.viewRate.visibility = View.GONE
        }
        if (isNativeAdsEnabled()) {
            adContainer?.removeAllViews()
            // nativeInsidePosition 1 picks the layout with the button above the ad; any other
            // value picks the one with it below.
            val nativeView: View =
                if (nativeInsidePosition == 1L) layoutInflater.inflate(
                    R.layout.view_native_medium_border_button_above,
                    null
                ) else layoutInflater.inflate(
                    R.layout.view_native_medium_border_button_below,
                    null
                )
            adContainer?.addView(nativeView)
            // The ad view is looked up inside the layout just added, so it is null if that layout
            // lacks the mNativeAdsLoading id.
            nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading) as NativeAdsMod?
            if (AdGate.isEnabled(this)) {
                // The ad is requested only when AdGate allows it; otherwise the layout stays in
                // the container without a loaded ad.
                nativeAds?.loadAd(
                    getString(R.string.g_native_incoming),
                    ViewHelper(2, this)
                )
            }
        }
    }

    override fun initScreen() {
        // The second argument tells the shared listener which bar it serves: 0 for on time, 1 for
        // off time, 2 for blink count.
        onSeekBar?.setOnSeekBarChangeListener(IncomingSeekBarListener(this, 0))
        offSeekBar?.setOnSeekBarChangeListener(IncomingSeekBarListener(this, 1))
        blinkSeekBar?.setOnSeekBarChangeListener(IncomingSeekBarListener(this, 2))
        binding.btnTest.setOnClickListener(IncomingClickListener(this, 0))
        binding.flashSwitch.setOnCheckedChangeListener(CompoundCheckedListener(0, this))
        binding.imgLike.setOnClickListener(IncomingClickListener(this, 1))
        binding.imgUnLike.setOnClickListener(IncomingClickListener(this, 2))
    }

    /**
     * Durations are reread from preferences on each call, so a restart picks up the latest saved
     * values; each call creates a new thread and replaces the stored reference.
     */
    fun startBlinking() {
        val on = AppPrefs.getInt(300, "flash_call_on")
        val off = AppPrefs.getInt(300, "flash_call_off")
        blinking = true
        blinkThread = BlinkThread(this, on, off, 1)
        blinkThread?.start()
    }

    fun formatSeconds(timeInSeconds: Double): String {
        return String.format(Locale.getDefault(), "%.2f", timeInSeconds)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Only the toolbar's home button is handled, yet the method returns true for every item.
        if (menuItem.itemId == android.R.id.home) {
            // The interstitial is skipped after a successful rating or when the back interstitial
            // is disabled; otherwise finish runs from the ad's callback.
            if (isRateSuccessful || !isInterBackActivityEnabled()) {
                BaseAdActivity.LOGGER.tag
                finish()
            } else {
                BaseAdActivity.LOGGER.tag
                showInterstitialAd { finish() }
            }
        }
        return true
    }

    override fun initListeners() {
        ToolbarHelper.setUpToolbar(toolbar, this)
        toolbar?.title = getString(R.string.string_incoming_title)
    }

    fun turnOnFlash() {
        val camManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Camera id 0 is switched first; id 1 is switched too only if it reports a flash unit.
            if (camManager.cameraIdList.isNotEmpty()) {
                camManager.setTorchMode(camManager.cameraIdList[0], true)
                // With a single camera id, index 1 throws ArrayIndexOutOfBoundsException into the
                // last catch, after camera 0 has already changed.
                if (camManager.getCameraCharacteristics(camManager.cameraIdList[1])
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                ) {
                    camManager.setTorchMode(camManager.cameraIdList[1], true)
                }
            }
        } catch (e: CameraAccessException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        } catch (e: IllegalArgumentException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    fun turnOffFlash() {
        val camManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if (camManager.cameraIdList.isNotEmpty()) {
                camManager.setTorchMode(camManager.cameraIdList[0], false)
                // Mirrors turnOnFlash, so a device with only one camera id turns off camera 0 and
                // then lands in the out-of-bounds catch.
                if (camManager.getCameraCharacteristics(camManager.cameraIdList[1])
                        .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                ) {
                    camManager.setTorchMode(camManager.cameraIdList[1], false)
                }
            }
        } catch (e: CameraAccessException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        } catch (e: IllegalArgumentException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }

    override fun onDestroy() {
        try {
            // The flag is cleared before the torch is turned off and the thread interrupted, so
            // resetBlinking will not restart blinking afterwards.
            blinking = false
            turnOffFlash()
            blinkThread?.interrupt()
        } catch (e: InterruptedException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        }
        // The dialog and ad are released before super.onDestroy.
        rateDialog?.dismiss()
        nativeAds?.destroy()
        super.onDestroy()
    }

    public override fun onPause() {
        try {
            // Stopping the torch here means leaving the screen never leaves it lit; the test must
            // be started again on return.
            blinking = false
            turnOffFlash()
            blinkThread?.interrupt()
        } catch (e: InterruptedException) {
            BaseBindingFragment.LOGGER.tag
            e.message
        }
        super.onPause()
    }

    fun resetBlinking() {
        try {
            // Nothing happens unless a test is running, so moving a bar while idle starts no
            // blinking.
            if (blinking) {
                blinking = false
                turnOffFlash()
                blinkThread?.interrupt()
                // The old thread is interrupted before startBlinking replaces it, so two blink
                // threads never share the reference.
                startBlinking()
            }
        } catch (e: InterruptedException) {
            BaseAdActivity.LOGGER.tag
            e.message
        }
    }
}
