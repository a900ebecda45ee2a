package home;

import ads.SettingAction;
import ui.home.HomeFragment;

/**
 * What follows the interstitial that the home tab shows after a denied permission: nothing, the
 * tab stays as it is.
 */
public final class InterstitialAdCallback implements SettingAction {
    public InterstitialAdCallback(HomeFragment fragment, int kind) {
    }

    @Override
    public final void onComplete() {
    }
}
