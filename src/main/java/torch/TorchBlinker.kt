/*
 * Runs on its own thread, switching the service's torch on and off and waiting on lock between
 * switches. Each cycle first checks foregroundStarted, so a destroyed service stops the blinking
 * before the next cycle.
 */
package torch

import com.torreza.flashalert.ledflash.service.CallService
import util.BlinkLock

/**
 * Blinks CallService's torch count times, on for onMs and off for offMs, and stops early once the
 * service is destroyed. A null count or timing is taken as 0.
 */
class TorchBlinker(
    val count: Int?,
    val service: CallService,
    val lock: BlinkLock,
    val onMs: Int?,
    val offMs: Int?
) : Thread() {
    override fun run() {
        var i = 0
        // For example, count 3, onMs 500 and offMs 200 give three on-off cycles of about 2.1 s in
        // all.
        while (i < (count ?: 0) && service.foregroundStarted) {
            service.turnTorchOn()
            lock.pause(onMs ?: 0)
            service.turnTorchOff()
            lock.pause(offMs ?: 0)
            i++
        }
    }
}
