package androidx.activity

import com.torreza.flashalert.ledflash.ui.splash.SplashActivity

/**
 * The app's Runnable under a library package name. Case 12: SplashActivity's launchCallback,
 * which leaves the splash for the next screen.
 */
class e_2(val b: Int, val c: Any?) : Runnable {
    override fun run() {
        when (b) {
            12 -> (c as SplashActivity).navigateNext()
        }
    }
}
