/*
 * The animation is a Runnable that reposts itself on the view's message queue about every 16 ms.
 * Its state lives in three fields that callers set before posting. view must be assigned first, or
 * run() throws for an uninitialized lateinit.
 */
package animation

import android.os.SystemClock
import android.view.View
import kotlin.math.PI
import kotlin.math.cos

/**
 * Pulses view while isRunning: its scale follows a one-second sine from 1 up to 1.15, counted from
 * startTime. Posting runnable to the view starts it; clearing isRunning stops it at the next frame.
 */
class RepeatingViewAnimator {
    var isRunning = false
    lateinit var view: View
    var startTime = 0L
    /**
     * The same Runnable object serves every frame, which is what lets removeCallbacks(this) find
     * the pending post.
     */
    val runnable: Runnable = object : Runnable {
        override fun run() {
            // Stopping leaves the view at whatever scale the last frame set.
            if (!isRunning) return
            val phase = (SystemClock.elapsedRealtime() - startTime) % 1000 / 1000.0
            // For example, at 250 ms phase is 0.25 and cos is 0, so scale is 1.075; at 500 ms cos
            // is -1 and scale peaks at 1.15; at 0 and 1000 ms it is 1.
            val scale = 1f + 0.075f * (1 - cos(2 * PI * phase)).toFloat()
            view.scaleX = scale
            view.scaleY = scale
            // A resume within a frame of a pause posts again: dropping the pending post first
            // keeps one loop running.
            view.removeCallbacks(this)
            view.postDelayed(this, 16)
        }
    }
}
