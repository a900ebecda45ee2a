/*
 * Shows a full-screen incoming-call screen with a random gradient background and a repeating
 * animation on the accept button. It also starts a BlinkThread with on and off durations taken
 * from preferences. All three buttons simply finish the activity. Pausing or destroying the
 * activity stops the flashing and turns the torch off through setTorch, which switches the first
 * camera and, when it reports a flash, the second.
 */
package com.torreza.flashalert.ledflash.ui.dialing

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.SystemClock
import android.view.WindowManager

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.databinding.ActivityDialingBinding

import animation.RepeatingViewAnimator

import app.core.BaseAdActivity

import flash.BlinkThread

import prefs.AppPrefs

import java.util.Locale

class DialingActivity : BaseAdActivity<ActivityDialingBinding>()  {

    /**
     * Created in initData, then started in onResume and halted in onPause by way of its isRunning
     * flag.
     */
    private var flashTimer: RepeatingViewAnimator? = null
    /**
     * Set true just before the BlinkThread starts and cleared by stopFlashing.
     */
    var flashing = false

    companion object {
        const val defaultValue: Int = 0
    }

    override fun initViews() {

    }

    override fun initListeners() {

    }

    override fun initScreen() {
        binding.mImgClose.setOnClickListener {
            finish()
        }

        binding.mImgAccept.setOnClickListener {
            finish()
        }

        binding.mImgDecline.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        flashTimer = RepeatingViewAnimator()

        val drawableList = listOf(
            R.drawable.gradient_one,
            R.drawable.gradient_two,
            R.drawable.gradient_three,
            R.drawable.gradient_four,
            R.drawable.gradient_five,
            R.drawable.gradient_six,
            R.drawable.gradient_seven,
            R.drawable.gradient_eight,
            R.drawable.gradient_nine,
            R.drawable.gradient_ten,
            R.drawable.gradient_eleven
        )
        // A different gradient may be picked each time the activity is created.
        val randomResourceId = drawableList.random()
        binding.root.setBackgroundResource(randomResourceId)
        binding.mTvIntro.text = String.format(Locale.getDefault(), "%s %s", getString(R.string.string_incoming_title), "...")

        // Both durations default to 300 when unset.
        val callOn = AppPrefs.getInt(300, "flash_call_on")
        val callOff = AppPrefs.getInt(300, "flash_call_off")
        flashing = true
        BlinkThread(this, callOn, callOff, 0).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags and insets are configured before super.onCreate. Bars are hidden and only
        // reappear briefly when the user swipes.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // hide action bar
        supportActionBar?.hide()

        // hide system bars
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }

        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        stopFlashing()
        super.onDestroy()
    }

    override fun onPause() {
        flashTimer?.isRunning = false
        binding.mViewAnim.pauseAnimation()
        // Flashing is not restarted in onResume; it begins only in initData.
        stopFlashing()
        super.onPause()
    }

    override fun onResume() {
        binding.mViewAnim.resumeAnimation()
        flashTimer?.let { timer ->
            timer.view = binding.mViewAccept
            timer.isRunning = true
            // Resetting startTime makes the animation timing begin fresh from each resume before
            // the runnable is posted to the accept view.
            timer.startTime = SystemClock.elapsedRealtime()
            timer.view.post(timer.runnable)
        }
        super.onResume()
    }

    override fun createBinding(): ActivityDialingBinding = ActivityDialingBinding.inflate(layoutInflater)

    fun stopFlashing() {
        // The flag makes this idempotent, so onPause followed by onDestroy turns the torch off
        // only once.
        if (flashing) {
            flashing = false
            turnOffTorch()
        }
    }

    fun turnOffTorch() {
        setTorch(false)
    }

    fun turnOnTorch() {
        setTorch(true)
    }

    private fun setTorch(on: Boolean) {
        val cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        try {
            // With only one camera id, cameraIdList[1] throws ArrayIndexOutOfBoundsException,
            // which is caught below. By then the first camera's torch has already been set.
            if (cameraManager.cameraIdList.isNotEmpty()) {

                cameraManager.setTorchMode(cameraManager.cameraIdList[0], on)

                val cameraCharacteristics = cameraManager.getCameraCharacteristics(
                    cameraManager.cameraIdList[1])
                val mFlashSupport = cameraCharacteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                // The lookup returns a nullable Boolean, so null counts as no flash.
                if (mFlashSupport == true) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[1], on)
                }

            }

        } catch (e: CameraAccessException) {
            // Failures are caught here, so the torch may stay in whatever state the earlier calls
            // left it.
            LOGGER.log()
            e.message
        } catch (e: IllegalArgumentException) {
            LOGGER.log()
            e.message
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.message
        }
    }


}
