/*
 * Listens for posted notifications and decides, through a chain of early returns, whether to
 * schedule a flash as a WorkManager job. It also watches the accelerometer and cancels those jobs
 * when the phone is shaken. onCreate registers a power-button receiver kept in ReceiverHolder and
 * a main-thread accelerometer listener, and onDestroy undoes both. The two paths are linked only
 * by the worker tags: posting cancels and re-enqueues work under a tag, and a shake cancels work
 * under the same tags.
 */
package com.torreza.flashalert.ledflash.service

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PowerManager
import android.provider.Telephony.Sms
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import listener.ReceiverListener

import prefs.AppPrefs

import java.util.ArrayList

import kotlin.math.sqrt

import receiver.PowerButtonReceiver
import receiver.ReceiverHolder

class NotificationListenService : NotificationListenerService(), SensorEventListener {

    // Variables
    private var receiverHolder: ReceiverHolder? = null
    /**
     * Set in onCreate before the sensor listener is registered, so onSensorChanged can dereference
     * it with !!.
     */
    var instance: NotificationListenService? = null
    private var sensorManager: SensorManager? = null
    /**
     * Decaying sum of changes in acceleration magnitude, compared against the shake threshold in
     * onSensorChanged.
     */
    private var shakeLevel: Float = 0f
    private var accelMagnitude: Float = 0f
    private var lastMagnitude: Float = 0f
    companion object {
        const val defaultValue: Int = 0
    }

    /**
     * Returns "" when no default dialer is set, so callers can test for emptiness instead of null.
     */
    fun getDialerPackage(): String {
        val tm = getSystemService(TELECOM_SERVICE) as TelecomManager
        return tm?.defaultDialerPackage ?: ""
    }

    override fun onBind(intent: Intent?): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        val holder = ReceiverHolder(this)
        receiverHolder = holder
        holder.listener = ReceiverListener(this)
        holder.receiver = PowerButtonReceiver(holder)
        // Registers only when both receiver and context are present, using the holder's own filter
        // and RECEIVER_EXPORTED.
        receiverHolder?.let { current ->
            val receiver = current.receiver
            val context = current.context
            if (receiver != null && context != null) {
                ContextCompat.registerReceiver(context, receiver, current.filter, ContextCompat.RECEIVER_EXPORTED)
            }
        }

        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        this.sensorManager = sensorManager
        // Uses a main-looper Handler, so onSensorChanged runs on the main thread at UI rate.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI, Handler(
            Looper.getMainLooper()))
    }

    override fun onDestroy() {
        receiverHolder?.let { holder ->
            val receiver = holder.receiver
            val context = holder.context
            if (receiver != null && context != null) {
                context.unregisterReceiver(receiver)
                // Clearing the receiver keeps a second pass through this block from unregistering
                // it twice.
                holder.receiver = null
            }
        }
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        val dialerPackage = sbn?.packageName
        // Notifications from the default dialer are dropped, but only when a dialer package is
        // actually set.
        if (dialerPackage.equals(getDialerPackage(), false)) {
            if (!TextUtils.isEmpty(getDialerPackage())) {
                return
            }
        }

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val ringerMode = audioManager.ringerMode
        val isNormal = AppPrefs.getBoolean("flash_mode_normal", true)
        val isSilent = AppPrefs.getBoolean("flash_mode_silent", true)
        val isVibrate = AppPrefs.getBoolean("flash_mode_vibrate", true)


        // Each ringer mode the user switched off stops processing while the device is in that
        // mode. All three default to true, so every mode flashes unless disabled.
        if (isNormal != true) {
            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                return
            }
        }
        if (isSilent != true) {
            if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
                return
            }
        }

        if (isVibrate != true) {
            if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                return
            }
        }
        // battery
        val isBatterySave = AppPrefs.getBoolean("flash_battery_save")
        // The threshold defaults to 15 percent when unset.
        val batterySaveValue = AppPrefs.getInt(15, "flash_battery_save_value")
        val batteryStatus = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        val batteryLevel = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val batteryScale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // For example, level 42 with scale 100 gives 42. If the battery intent is missing, -1 / -1
        // * 100 gives 100.
        val batteryPct = (batteryLevel.toDouble() / batteryScale.toDouble() * 100).toInt()

        if (isBatterySave == true) {
            // For example, with saving on and a threshold of 15, a battery at 12 percent returns
            // here and nothing flashes.
            if (batteryPct < batterySaveValue!!.toInt()) {
                return
            }
        }
        // using phone
        val isUsingPhone = AppPrefs.getBoolean("flash_when_using_phone", false)
        // When this option is on, nothing flashes while the screen is interactive.
        if (isUsingPhone == true) {
            val powerManager = getSystemService(POWER_SERVICE) as PowerManager
            val isInteractive = powerManager.isInteractive
            if (isInteractive) {
                return
            }
        }
        // sms
        val packageSms = sbn?.packageName
        val packageDefaultSms = if (Sms.getDefaultSmsPackage(this) != null) Sms.getDefaultSmsPackage(
            this) else ""
        // Notifications from the default SMS app take this branch and always return, so they never
        // reach the selected-apps check below.
        if (packageSms.equals(packageDefaultSms, false)) {
            val defaultPackage = if (Sms.getDefaultSmsPackage(this) != null) Sms.getDefaultSmsPackage(
                this) else ""
            if (!TextUtils.isEmpty(defaultPackage)) {
                val isActiveSms = AppPrefs.getBoolean("flash_active_on_sms")

                if (isActiveSms == true) {
                    // Cancelling by tag before enqueueing means a new message replaces any pending
                    // SMS flash instead of stacking another.
                    WorkManager.getInstance(this).cancelAllWorkByTag("FlashSMSWorker_TAG")
                    OneTimeWorkRequest.Builder(FlashSMSWorker::class.java).addTag("FlashSMSWorker_TAG").build().let { request ->
                        WorkManager.getInstance(this).enqueue(request)
                    }
                }

                return
            }
        }
        // notify
        val appSelectedList: MutableList<String> =
            if (AppPrefs.getSelectedApps() != null) AppPrefs.getSelectedApps() as MutableList<String> else ArrayList()
        if (appSelectedList.isEmpty()) {
            return
        }
        val packageNotify = sbn?.packageName
        val contains = appSelectedList.contains(packageNotify)
        if (!contains) {
            return
        }
        appSelectedList.size
        val isActiveNotify = AppPrefs.getBoolean("flash_active_on_notify")

        if (isActiveNotify == true) {
            // Same cancel-then-enqueue pattern as the SMS path, under the notify tag.
            WorkManager.getInstance(this).cancelAllWorkByTag("FlashNotifyWorker_TAG")
            OneTimeWorkRequest.Builder(FlashNotifyWorker::class.java).addTag("FlashNotifyWorker_TAG").build().also { request ->
                WorkManager.getInstance(this).enqueue(request)
            }

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            lastMagnitude = accelMagnitude
            // The length of the acceleration vector is about 9.8 at rest.
            accelMagnitude = sqrt(x * x + y * y + z * z)
            val delta = accelMagnitude - lastMagnitude
            // The old level decays by 0.9 each event. Just after start, lastMagnitude is 0, so the
            // first delta is about 9.8; that stays under the threshold of 11. A jump from 9.8 to
            // 22 gives a delta of 12.2, which triggers.
            shakeLevel = shakeLevel * 0.9f + delta

            if (shakeLevel > 11.0f) {
                val isActiveSms = AppPrefs.getBoolean("flash_active_on_sms")
                val isDisableShakeSms = AppPrefs.getBoolean("flash_sms_disable_shake_phone")
                val isActiveNotify = AppPrefs.getBoolean("flash_active_on_notify")
                val isDisableShakeNotify = AppPrefs.getBoolean("flash_notify_disable_shake_phone")

                // A shake cancels a flash type only when that type is active and its
                // disable-on-shake option is also on.
                if (isActiveSms == true) {
                    if (isDisableShakeSms == true) {
                        WorkManager.getInstance(instance!!).cancelAllWorkByTag("FlashSMSWorker_TAG")
                    }
                }

                if (isActiveNotify == true) {
                    if (isDisableShakeNotify == true) {
                        WorkManager.getInstance(instance!!).cancelAllWorkByTag("FlashNotifyWorker_TAG")
                    }
                }

            }
        }
    }

}
