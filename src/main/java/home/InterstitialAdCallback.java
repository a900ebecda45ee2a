/*
 * Takes a fragment and a kind but stores neither; onComplete returns at once and leaves all state
 * unchanged.
 */
package home;

import ads.AfterAdAction;
import ui.home.HomeFragment;

/**
 * What follows the interstitial that the home tab shows after a denied permission: nothing, the
 * tab stays as it is.
 */
public final class InterstitialAdCallback implements AfterAdAction {
    public InterstitialAdCallback(HomeFragment fragment, int kind) {
    }

    @Override
    public final void onComplete() {
    }
}
