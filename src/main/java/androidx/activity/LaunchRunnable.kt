/*
 * run() switches on kind; only kind 12 acts, casting target to SplashActivity, and any other kind
 * does nothing. A target of the wrong type throws ClassCastException.
 */
package androidx.activity

import com.torreza.flashalert.ledflash.ui.splash.SplashActivity

/**
 * The app's Runnable under a library package name. Case 12: SplashActivity's launchCallback,
 * which leaves the splash for the next screen.
 */
class LaunchRunnable(val kind: Int, val target: Any?) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as SplashActivity).navigateNext()
        }
    }
}
