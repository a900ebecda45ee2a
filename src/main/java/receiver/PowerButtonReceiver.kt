/*
 * Forwards every broadcast it receives, whatever its action, to the holder's current listener.
 * When no listener is set, the broadcast is dropped.
 */
package receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands each press of the power button (the screen turning off or on) to the holder's listener.
 */
class PowerButtonReceiver(val holder: ReceiverHolder) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        holder.listener?.onPowerPressed()
    }
}
