/*
 * Keeps together the pieces needed to register, and later unregister, the power-button receiver.
 * The filter is built once at construction and matches both screen actions.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import listener.ReceiverListener

/**
 * The power-button receiver of NotificationListenService: context registers receiver for filter
 * (the screen turning off or on), and listener gets the presses.
 */
class ReceiverHolder(var context: Context?) {
    var listener: ReceiverListener? = null
    var receiver: BroadcastReceiver? = null
    val filter = IntentFilter(Intent.ACTION_SCREEN_OFF).apply { addAction(Intent.ACTION_SCREEN_ON) }
}
