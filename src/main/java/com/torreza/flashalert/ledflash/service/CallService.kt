/*
 * Runs as a foreground service that blinks the camera torch for a call, with all of the setup done
 * in onCreate in a fixed order. It registers FlashOffReceiver for the flash_off action, creates
 * the notification channel and goes to the foreground with a notification that opens
 * SplashActivity. It then sets foregroundStarted and starts a TorchBlinker with the call timing
 * preferences. onDestroy clears the flag and removes the receiver registration. turnTorchOn and
 * turnTorchOff switch the torch of the first camera, and of the second camera if it reports a
 * flash.
 */
package com.torreza.flashalert.ledflash.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torreza.flashalert.ledflash.R
import com.torreza.flashalert.ledflash.ui.splash.SplashActivity
import shared.EventLogger
import prefs.AppPrefs
import receivers.FlashOffReceiver
import torch.CallBinder
import torch.TorchBlinker
import util.BlinkLock

class CallService : Service() {
  /**
   * Volatile so that a write made on the main thread in onCreate or onDestroy is seen at once by
   * code reading the flag from another thread.
   */
  @Volatile
  var foregroundStarted = false
  /**
   * Returned by every onBind call, so all bound clients share this one instance.
   */
  val binder: IBinder = CallBinder()
  val flashOffReceiver : BroadcastReceiver = FlashOffReceiver(5, this)
  override fun onBind(intent: Intent): IBinder? {
    return binder
  }

  override fun onCreate() {
    super.onCreate()
    var filter = IntentFilter()
    filter.addAction("flash_off")
    // Registered here and unregistered in onDestroy. Keep these paired, because unregistering a
    // receiver that is not registered throws.
    // Exported, as on every release before Android 14, which refuses a registration without a flag.
    ContextCompat.registerReceiver(this, flashOffReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
    val channelId = "com.torreza.flashalert.ledflash.FLASHLIGHT"
    val channelName: CharSequence = "CallService"
    val notificationChannel = NotificationChannel(
      channelId,
      channelName,
      NotificationManager.IMPORTANCE_NONE
    )
    notificationChannel.lightColor = Color.BLUE
    val notificationManager =
      getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(notificationChannel)
    var pendingIntentFlag = 0
    // From API 31 on, a PendingIntent must declare its mutability. Below that, the flag stays 0.
    if (Build.VERSION.SDK_INT >= 31) {
      pendingIntentFlag = pendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
    }
    val contentView = RemoteViews(packageName, R.layout.view_notification)
    val intent = Intent(this, SplashActivity::class.java)
    intent.flags =
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
    val pendingIntent = PendingIntent.getActivity(this, 0, intent, pendingIntentFlag)
    // setPriority(-1) is the low priority level that releases without channels use.
    // setOnlyAlertOnce keeps later updates from alerting again.
    val builder: NotificationCompat.Builder =
      NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_call)
        .setContent(contentView)
        .setCustomContentView(contentView).setPriority(-1).setOnlyAlertOnce(true)
        .setOngoing(true).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setContentIntent(pendingIntent)
    // FOREGROUND_SERVICE_IMMEDIATE shows the notification at once instead of letting the system
    // delay it briefly after the service starts.
    if (Build.VERSION.SDK_INT >= 31) {
      builder.setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
    }
    // startForeground needs a non-zero id. If the service was started with startForegroundService,
    // this call has to come within that call's deadline.
    startForeground(1000000, builder.build())
    this.foregroundStarted = true
    // These use the same keys and the same 300 that FlashCallWorker passes, so both call paths
    // read the same on and off timing.
    val on = AppPrefs.getInt(300, "flash_call_on")
    val off = AppPrefs.getInt(300, "flash_call_off")
    val lock = BlinkLock()
    // foregroundStarted is set before the blinker starts, because clearing it in onDestroy is what
    // ends the blinker.
    TorchBlinker(AppPrefs.getInt(40, "flash_call_blink"),this,lock,on,off).start()
  }

  /**
   * Switches off the torch of the first camera id, then of the second id if that camera reports a
   * flash unit. It does nothing without the flash feature.
   */
  fun turnTorchOff(){
        if (baseContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            val cameraManager = getSystemService(CAMERA_SERVICE)
                    as CameraManager
            try {
                val cameraId = cameraManager.cameraIdList
                if (cameraId.isNotEmpty()) {
                    // On a single-camera device, the index-1 lookup below throws
                    // ArrayIndexOutOfBoundsException, which is caught, so only the first torch is
                    // switched.
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], false)
                    val characteristics = cameraManager.getCameraCharacteristics(
                            cameraManager.cameraIdList[1]
                    )
                    val flashInfoAvailable: Boolean? = characteristics.get(
                            CameraCharacteristics.FLASH_INFO_AVAILABLE
                    )
                    if (flashInfoAvailable == true) {
                        cameraManager.setTorchMode(
                                cameraManager.cameraIdList[1],
                                false
                        )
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
   * Same steps as turnTorchOff with true in place of false, and the same catches cover a missing
   * second camera or a camera in use.
   */
  fun turnTorchOn(){
        if (baseContext.packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            val cameraManager = getSystemService(CAMERA_SERVICE)
                    as CameraManager
            try {
                val cameraId = cameraManager.cameraIdList
                if (cameraId.isNotEmpty()) {
                    cameraManager.setTorchMode(cameraManager.cameraIdList[0], true)
                    val characteristics = cameraManager.getCameraCharacteristics(
                            cameraManager.cameraIdList[1])
                    // check whether the second camera has a flash too
                    val flashInfoAvailable: Boolean? = characteristics.get(
                            CameraCharacteristics.FLASH_INFO_AVAILABLE)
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
   * Returns the base class result unchanged, so restart behaviour after the process is killed is
   * the Service default.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    return super.onStartCommand(intent, flags, startId)
  }

    override fun onDestroy() {
        // Ends the TorchBlinker at its next blink.
        foregroundStarted = false
        unregisterReceiver(flashOffReceiver)
        super.onDestroy()
    }
    companion object {
        /**
         * FlashCallWorker, FlashNotifyWorker and FlashSMSWorker call notifyFlashUnavailable on
         * this when the device has no camera flash. JvmField exposes it as a static field.
         */
        @JvmField
        val fallbackNotifier = EventLogger(20, 0)
    }
}
