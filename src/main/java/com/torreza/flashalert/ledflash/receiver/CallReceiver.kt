/*
 * Handles phone-state broadcasts. On a ringing state it runs a chain of preference checks: the
 * incoming-call flash is enabled, the current ringer mode is allowed, the battery is above the
 * saved level and the screen state permits it. If all of them pass, it enqueues one
 * FlashCallWorker under the tag FlashCallWorker_TAG. On an off-hook or idle state it cancels all
 * work under that same tag, so answering or ending the call stops the blinking. The tag string is
 * the only link between the enqueue and the cancel, so both copies must stay identical.
 */
package com.torreza.flashalert.ledflash.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.BatteryManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.torreza.flashalert.ledflash.service.FlashCallWorker
import prefs.AppPrefs

class CallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context or intent, a missing state extra, or any state other than the three
        // handled below does nothing.
        if (context != null && intent != null) {
            val state = intent.getStringExtra("state")
            if (state != null) {
                if (state == TelephonyManager.EXTRA_STATE_RINGING) {
                    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val ringerMode = audioManager.ringerMode
                    val homeFlashOn = AppPrefs.getBoolean("flash_active_on_incoming_call")
                    if (homeFlashOn == true) {
                        val flashModeOn = AppPrefs.getBoolean("flash_mode_normal", true)
                        val flashModeSilent = AppPrefs.getBoolean("flash_mode_silent", true)
                        val flashModeVibrate = AppPrefs.getBoolean("flash_mode_vibrate", true)
                        // Each mode preference only matters while the ringer is in that mode. For
                        // example, with the ringer on silent and flash_mode_silent false, the
                        // second clause fails and nothing is enqueued.
                        if ((flashModeOn == true || ringerMode != AudioManager.RINGER_MODE_NORMAL) &&
                            (flashModeSilent == true || ringerMode != AudioManager.RINGER_MODE_SILENT) &&
                            (flashModeVibrate == true || ringerMode != AudioManager.RINGER_MODE_VIBRATE)
                        ) {
                            val batterySaveOn = AppPrefs.getBoolean("flash_battery_save")
                            val batterySaveValue = AppPrefs.getInt( 15,"flash_battery_save_value")
                            // Passing a null receiver registers nothing and only returns the last
                            // sticky battery broadcast, or null if there is none.
                            val batteryIntent = context.registerReceiver(
                                null, IntentFilter(
                                    Intent.ACTION_BATTERY_CHANGED
                                )
                            )
                            val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                            val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
                            // For example, level 45 and scale 100 give 45. With no battery intent,
                            // both values fall back to -1, the ratio is 100 and the check below
                            // passes.
                            val batteryPct = (level / scale.toDouble() * 100).toInt()
                            var batteryGood = true
                            if (batterySaveOn == true) {
                                batteryGood = batteryPct >= batterySaveValue!!
                            }
                            if (batteryGood) {
                                val screenFlashOn = AppPrefs.getBoolean("flash_when_using_phone", false)
                                if (screenFlashOn == true) {
                                    val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                                    // With flash_when_using_phone true, a call that rings while
                                    // the screen is interactive gets no flash. With it false, the
                                    // screen state is not checked.
                                    if (pm.isInteractive) {
                                        return
                                    }
                                }
                                val flashCallWorkRequestBuilder1 =
                                    OneTimeWorkRequest.Builder(FlashCallWorker::class.java)
                                flashCallWorkRequestBuilder1.addTag("FlashCallWorker_TAG")
                                val flashCallWorkRequest = flashCallWorkRequestBuilder1.build()
                                WorkManager.getInstance(context).enqueue(flashCallWorkRequest)
                            }
                        }
                    }
                } else if (state == TelephonyManager.EXTRA_STATE_OFFHOOK || state == TelephonyManager.EXTRA_STATE_IDLE) {
                    // Cancelling by tag also covers workers enqueued by earlier rings. Running
                    // ones get onStopped, which ends their blink loop at its next check.
                    WorkManager.getInstance(context).cancelAllWorkByTag("FlashCallWorker_TAG")
                }
            }
        }
    }
}
