/*
 * Runs the torch blink loop on a WorkManager thread, using flash_sms_on, flash_sms_off and
 * flash_sms_blink, read once when doWork starts. Each pass lights the torch, waits the on time,
 * darkens it and waits the off time. The loop leaves when the count is reached, isRunning is
 * cleared, or WorkManager marks the work stopped. Stops are seen only at the top of a pass, so a
 * cancel lets the current cycle complete. Apart from the keys, the class follows FlashNotifyWorker
 * line for line.
 */
package com.torreza.flashalert.ledflash.service

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import prefs.AppPrefs

class FlashSMSWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    /**
     * False until doWork begins. onStopped and the final pass both clear it.
     */
    var isRunning = false
    override fun doWork(): Result {
        isRunning = true
        val onDuration = AppPrefs.getInt(300, "flash_sms_on")
        val offDuration = AppPrefs.getInt(300, "flash_sms_off")
        val blinkCount = AppPrefs.getInt(3, "flash_sms_blink")
        // A null blink count leaves the torch untouched and still returns success.
        if (blinkCount != null) {
            var i = 0
            // Each pass is one on-then-off cycle. For example, 300 ms on, 300 ms off and a count
            // of 3 make about 1.8 s.
            while (!isStopped && isRunning && i < blinkCount) {
                try {
                    turnTorchOn(applicationContext)
                    if (onDuration != null) {
                        try {
                            // An interrupt during this wait is swallowed, so the off step below
                            // still runs.
                            Thread.sleep(onDuration.toLong())
                        } catch (e: InterruptedException) {
                            e.message
                        }
                    }
                    turnTorchOff(applicationContext)
                    if (offDuration != null) {
                        try {
                            // Also swallowed, so the pass still counts when this wait ends early.
                            Thread.sleep(offDuration.toLong())
                        } catch (e: InterruptedException) {
                            e.message
                        }
                    }
                    i++
                    if (i == blinkCount) {
                        isRunning = false
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        return Result.success()
    }

    /**
     * Called by WorkManager on cancel or stop. isStopped is also true by then, so either test ends
     * the loop.
     */
    override fun onStopped() {
        isRunning = false
        super.onStopped()
    }

    /**
     * Lights the first camera id and, when the second id reports a flash unit, that one too.
     * Without the flash feature, it calls notifyFlashUnavailable instead.
     */
    fun turnTorchOn(context: Context) {
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            CallService.fallbackNotifier.notifyFlashUnavailable()
        } else {
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val cameraId = cameraManager.cameraIdList
                if (cameraId.isNotEmpty()) {
                    // With only one camera, the index-1 lookup below throws after this line, and
                    // the catch leaves this torch on until turnTorchOff.
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                    val characteristics = cameraManager.getCameraCharacteristics(
                        cameraManager.cameraIdList[1]
                    )
                    // check whether the second camera has a flash too
                    val flashInfoAvailable: Boolean? = characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE
                    )
                    if (flashInfoAvailable == true) {
                        cameraManager.setTorchMode(cameraManager.cameraIdList[1], true)
                    }
                }
            } catch (e: CameraAccessException) {
                e.message
            } catch (e: IllegalArgumentException) {
                e.message
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.message
            }
        }
    }

    /**
     * Darkens the torches in the order turnTorchOn lit them. On a single-camera device, the first
     * torch is therefore off before the index-1 lookup throws.
     */
    fun turnTorchOff(context: Context) {
        if (!context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            CallService.fallbackNotifier.notifyFlashUnavailable()
        } else {
            val cameraManager =
                context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            try {
                val cameraId = cameraManager.cameraIdList
                if (cameraId.isNotEmpty()) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                    val characteristics = cameraManager.getCameraCharacteristics(
                        cameraManager.cameraIdList[1]
                    )
                    val flashInfoAvailable: Boolean? = characteristics.get(
                        CameraCharacteristics.FLASH_INFO_AVAILABLE
                    )
                    if (flashInfoAvailable == true) {
                        cameraManager.setTorchMode(cameraManager.cameraIdList[1], false)
                    }
                }
            } catch (e: CameraAccessException) {
                // Camera errors, such as a torch already held elsewhere, are ignored, and the
                // caller goes on to its sleep.
                e.message
            } catch (e: IllegalArgumentException) {
                e.message
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.message
            }
        }
    }
}
