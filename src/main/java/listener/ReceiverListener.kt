/*
 * Called by PowerButtonReceiver for each screen-off or screen-on broadcast. It cancels queued
 * flash workers by their tag, based on two stored switches for each feature.
 */
package listener

import androidx.work.WorkManager
import com.torreza.flashalert.ledflash.service.NotificationListenService
import prefs.AppPrefs

/**
 * A press of the power button cancels the SMS and notification flash jobs whose
 * disable-on-power pref is on, as a shake does for the disable-on-shake prefs.
 */
class ReceiverListener(val service: NotificationListenService) {
    fun onPowerPressed() {
        // The feature and its disable-on-power switch must both be on. An unset key reads as
        // false, so nothing is cancelled until both have been saved as true.
        if (AppPrefs.getBoolean("flash_active_on_sms") == true && AppPrefs.getBoolean("flash_sms_disable_press_power") == true) {
            WorkManager.getInstance(service).cancelAllWorkByTag("FlashSMSWorker_TAG")
        }
        if (AppPrefs.getBoolean("flash_active_on_notify") == true && AppPrefs.getBoolean("flash_notify_disable_press_power") == true) {
            WorkManager.getInstance(service).cancelAllWorkByTag("FlashNotifyWorker_TAG")
        }
    }
}
