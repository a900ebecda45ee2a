/*
 * Ignores kind and the intent's contents. target must be the CallService, or the cast throws.
 */
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torreza.flashalert.ledflash.service.CallService

/**
 * Kind 5: the "flash_off" broadcast that CallService registers for turns the torch off and stops
 * the service.
 */
class FlashOffReceiver(kind: Int, val target: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = target as CallService
        // The torch is turned off before stopSelf, so the light is not left on once the service
        // ends.
        service.turnTorchOff()
        service.stopSelf()
    }
}
