/*
 * Drives a screen that blinks the device torch with adjustable on and off durations.
 * inflateBinding builds the view binding and checks every required child view. bindView then
 * restores the switch, duration labels and seek bars from AppPrefs and places a native ad layout,
 * and initData attaches the listeners. startBlinking hands the stored durations and this fragment
 * to a BlinkThread, while turnTorchOn and turnTorchOff switch the torch of the first camera and,
 * when it reports a flash, of the second. The running flag and blinkThread are the shared state:
 * restartFlashing, onStop and onDestroy clear the flag, switch the torch off and interrupt the
 * thread.
 */
package app.flashlight

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.AdGate
import androidx.viewbinding.ViewBindings
import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.base.BaseApplication
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.core.BaseBindingFragment
import databinding.FlashHomeBinding
import app.dialog.ClickHandler
import flash.BlinkThread
import ui.home.AdLoadedCallback
import app.ui.listeners.CompoundCheckedListener
import prefs.AppPrefs
import java.util.Locale

class FlashlightFragment : BaseBindingFragment<FlashHomeBinding>() {
    /**
     * Current blink thread, kept so restartFlashing, onStop and onDestroy can interrupt it; each
     * startBlinking replaces it with a new one.
     */
    var blinkThread: BlinkThread? = null
    /**
     * True while a blink run or a lit torch is active; startBlinking and turnTorchOn set it, each
     * stop path clears it, and refreshViews reads it to pick the button images.
     */
    var running: Boolean = false
    /**
     * Set from the binding in initViews; if it is still null when bindView runs, no ad layout is
     * added and nativeAds stays null, so no ad is loaded.
     */
    var adContainer: FrameLayout? = null
    /**
     * Ad view found inside the inflated ad layout; onDestroy destroys it.
     */
    var nativeAds: NativeAdsMod? = null

    override fun initViews() {
        this.adContainer = binding?.mNativeAdContainer

    }

    override fun bindView(view: View) {
        val flashSwitch = binding?.mSwitchFlashing

        flashSwitch?.let {
            // AppPrefs.prefs is filled lazily from the private "flash_setting" file, so the lookup
            // below has a preferences object even if nothing opened it before.
            if (AppPrefs.prefs == null) {
                AppPrefs.prefs =
                    BaseApplication.instance.getSharedPreferences("flash_setting", 0)
            }
            val prefsFor: SharedPreferences? = AppPrefs.prefs
            // A missing preferences object or a missing key both leave the switch unchecked.
            val flag: Boolean = prefsFor != null && prefsFor.getBoolean("flashing_active", false)
            flashSwitch.isChecked = flag
        }

        var isFlashingActive = AppPrefs.getBoolean("flashing_active") == true
        val savedOnTime: Int? = AppPrefs.getInt(300, "flashing_on")
        val savedOffTime: Int? = AppPrefs.getInt(300, "flashing_off")

        // Stored values are milliseconds: 300 is shown as 0.30 followed by the seconds string; a
        // null value leaves the label text from the layout.
        if (savedOnTime != null) {
            binding?.mTvValueOn?.text = formatSeconds(savedOnTime / 1000.0) +
                getString(R.string.string_home_flash_second)
        }
        if (savedOffTime != null) {
            binding?.mTvValueOff?.text = formatSeconds(savedOffTime / 1000.0) +
                getString(R.string.string_home_flash_second)
        }


        // Seek bar progress counts 50 ms steps above 50 ms, so a stored 300 gives (300 - 50) / 50
        // = 5; the change is applied without animation.
        savedOnTime?.let { binding?.mSeekBarON?.setProgress((savedOnTime - 50) / 50, false) }
        savedOffTime?.let { binding?.mSeekBarOFF?.setProgress((savedOffTime - 50) / 50, false) }

        // Cleared first so that binding again leaves only one ad layout in the container.
        adContainer?.removeAllViews()

        // Phân vị nút theo config
        if (FirebaseRemoteConfig.getInstance().getLong("native_inside_app_position_button") == 1L) {

            // A remote value of 1 selects the layout with the button above the ad; any other
            // value, including the remote config default of 0, selects the layout below.
            val nativeLayout: View = layoutInflater.inflate(R.layout.view_native_medium_border_button_above, null)
            adContainer?.addView(nativeLayout)
        } else {

            val nativeLayout: View = layoutInflater.inflate(R.layout.view_native_medium_border_button_below, null)
            adContainer?.addView(nativeLayout)
        }

        // Load Native Ad
        nativeAds = adContainer?.findViewById(R.id.mNativeAdsLoading)

        // The ad is requested only when AdGate allows it for the host activity; otherwise the
        // inflated ad layout stays without loaded content.
        if (AdGate.isEnabled(hostActivity)) {
            nativeAds?.loadAd(
                getString(R.string.g_native_flash_light),
                AdLoadedCallback(this, view, 1)
            )
        }
    }

    public override fun initData() {
        // The switch, the active area and both seek bars report back to this fragment through
        // shared listener classes, told apart by the number passed with each.
        binding?.mSwitchFlashing?.setOnCheckedChangeListener(CompoundCheckedListener(1, this))
        binding?.mViewActive?.setOnClickListener(ClickHandler(this, 5))

        // Tag 0 belongs to the ON bar and tag 1 to the OFF bar.
        binding?.mSeekBarON?.setOnSeekBarChangeListener(FlashSeekListener(0, this))
        binding?.mSeekBarOFF?.setOnSeekBarChangeListener(FlashSeekListener(1, this))


    }


    /**
     * Inflates fragment_light without attaching it to the container, then looks up each required
     * child in a fixed order; the first lookup that fails ends the chain, and the exception names
     * that view.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup
    ): FlashHomeBinding {
        val view = inflater.inflate(R.layout.fragment_light, null, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.mImgActive
        val imgActive = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.mImgActive)
        if (imgActive != null) {
            missingId = R.id.mImgCircle
            val imgCircle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.mImgCircle)
            if (imgCircle != null) {
                missingId = R.id.mImgFlashSetting
                // mImgFlashSetting, mTvOff and mTvOn are only checked for presence; they are not
                // passed to the binding.
                if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.mImgFlashSetting) != null) {
                    missingId = R.id.mNativeAdContainer
                    val nativeAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mNativeAdContainer)
                    if (nativeAdContainer != null) {
                        missingId = R.id.mSeekBarOFF
                        val seekBarOff = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.mSeekBarOFF)
                        if (seekBarOff != null) {
                            missingId = R.id.mSeekBarON
                            val seekBarOn = ViewBindings.findChildViewById<AppCompatSeekBar>(view, R.id.mSeekBarON)
                            if (seekBarOn != null) {
                                missingId = R.id.mSwitchFlashing
                                val switchFlashing = ViewBindings.findChildViewById<Switch>(view, R.id.mSwitchFlashing)
                                if (switchFlashing != null) {
                                    missingId = R.id.mTvOff
                                    if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.mTvOff) != null) {
                                        missingId = R.id.mTvOn
                                        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.mTvOn) != null) {
                                            missingId = R.id.mTvValueOff
                                            val tvValueOff = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.mTvValueOff)
                                            if (tvValueOff != null) {
                                                missingId = R.id.mTvValueOn
                                                val tvValueOn = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.mTvValueOn)
                                                if (tvValueOn != null) {
                                                    missingId = R.id.mViewActive
                                                    val viewActive = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.mViewActive)
                                                    if (viewActive != null) {
                                                        missingId = R.id.mViewAd
                                                        val viewAd = ViewBindings.findChildViewById<FrameLayout>(view, R.id.mViewAd)
                                                        if (viewAd != null) {
                                                            // The root view is cast to ConstraintLayout, so the
                                                            // layout root has to be of that type.
                                                            return FlashHomeBinding(
                                                                view as ConstraintLayout, imgActive, imgCircle,
                                                                nativeAdContainer, seekBarOff, seekBarOn,
                                                                switchFlashing, tvValueOff, tvValueOn,
                                                                viewActive, viewAd
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if mSeekBarOFF is absent, missingId still holds its id here and the message
        // ends with its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Reads both stored durations with the same calls as bindView, so each start uses whatever
     * values are stored at that moment.
     */
    fun startBlinking() {

        val blinkDelay: Int? = AppPrefs.getInt(300, "flashing_on")
        val blinkDelay2: Int? = AppPrefs.getInt(300, "flashing_off")

        running = true


        // The thread receives this fragment, both durations (which may be null) and the tag 2;
        // running is already true when the thread starts.
        blinkThread = BlinkThread(this, blinkDelay, blinkDelay2, 2)
        blinkThread?.start()
    }

    /**
     * Two decimals in the default locale, so 0.3 becomes "0.30", or "0,30" where the locale uses a
     * decimal comma.
     */
    fun formatSeconds(seconds: Double): String = "%.2f".format(Locale.getDefault(), seconds)


    /**
     * Acts only while running: it ends the current run and starts a fresh thread with newly read
     * durations; when not running it does nothing.
     */
    fun restartFlashing() {
        try {
            // running is cleared and the torch switched off before the interrupt, and the new
            // thread is started only after that.
            if (running) {
                running = false
                turnTorchOff()
                blinkThread?.interrupt()

                startBlinking()
            }
        } catch (e: InterruptedException) {
            LOGGER.log()
            e.message
        }
    }


    /**
     * Switches off the torch of the first camera id, then that of the second if it reports a flash
     * unit. With no cameras nothing happens. With exactly one, reading the second id throws
     * ArrayIndexOutOfBoundsException, which is caught after the first torch is already off. Camera
     * access and argument errors are caught too, so none of these reach the caller.
     */
    fun turnTorchOff() {
        val cameraManager =
            hostActivity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if (cameraManager.cameraIdList.isNotEmpty()) {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1]).get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                ) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
                    return
                }
                return
            }
            return
        } catch (e: CameraAccessException) {
            LOGGER.log()
            e.message
            return
        } catch (e2: IllegalArgumentException) {
            LOGGER.log()
            e2.message
            return
        } catch (e3: ArrayIndexOutOfBoundsException) {
            e3.message
            return
        }
    }

    /**
     * Same steps as turnTorchOff but switching the torches on; running is set first, so
     * refreshViews shows the lit state even if no torch could be reached.
     */
    fun turnTorchOn() {
        running = true
        val cameraManager =
            hostActivity?.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            if (cameraManager.cameraIdList.isNotEmpty()) {
                cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                if (cameraManager.getCameraCharacteristics(cameraManager.cameraIdList[1]).get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
                ) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], true)
                    return
                }
                return
            }
            return
        } catch (e: CameraAccessException) {
            LOGGER.log()
            e.message
            return
        } catch (e2: IllegalArgumentException) {
            LOGGER.log()
            e2.message
            return
        } catch (e3: ArrayIndexOutOfBoundsException) {
            e3.message
            return
        }
    }

    /**
     * Shows the power button as the torch now is: lit while running, else off.
     */
    fun refreshViews() {
        binding?.circleImage?.setImageResource(if (running) R.drawable.ic_circle_on else R.drawable.ic_circle)
        binding?.toggleImage?.setImageResource(if (running) R.drawable.ic_turn_on else R.drawable.ic_turn_off)
    }

    /**
     * Stops blinking when the screen leaves view: clears running, switches the torch off,
     * interrupts the thread and sets the button images to the off state directly.
     */
    override fun onStop() {
        try {
            running = false
            turnTorchOff()

            blinkThread?.interrupt()
        } catch (e: InterruptedException) {
            LOGGER.log()
            e.message
        }
        binding?.circleImage?.setImageResource(R.drawable.ic_circle)
        binding?.toggleImage?.setImageResource(R.drawable.ic_turn_off)
        super.onStop()
    }

    /**
     * Releases the native ad first, then repeats the stop sequence of onStop, without resetting
     * the images.
     */
    override fun onDestroy() {
        nativeAds?.destroy()
        try {
            running = false
            turnTorchOff()

            blinkThread?.interrupt()
        } catch (e: InterruptedException) {
            LOGGER.log()
            e.message
        }
        super.onDestroy()
    }
}
