/*
 * kind is ignored and defaults to 0.
 */
package ui.home

import android.view.View
import androidx.fragment.app.Fragment
import app.ads.NativeAdListener
import com.torreza.flashalert.ledflash.R

/**
 * Native-ad listener of the home (kind 0) and flashlight (kind 1) tabs: once the ad is in, the
 * loading shimmer under [view] is hidden; a failed load leaves it as it is.
 */
class AdLoadedCallback(val fragment: Fragment, val view: View, kind: Int = 0) : NativeAdListener {
    override fun onAdLoaded() {
        // The isAdded check keeps a late ad callback from changing the view after its fragment has
        // left the screen.
        if (fragment.isAdded) {
            // findViewById may return null, and the safe call then does nothing.
            view.findViewById<View>(R.id.mShimmerFrameLayout)?.visibility = View.GONE
        }
    }

    override fun onAdFailed() {}
}
