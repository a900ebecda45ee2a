/*
 * Closes an activity's loading dialog, then asks AdTimer to show the ad, passing the after-ad
 * action along.
 */
package dialog;

import ads.AdTimer;
import ads.AfterAdAction;

import app.core.BaseAdActivity;

/**
 * Runs once the loading delay of BaseAdActivity.showInterstitialAd has passed (kind 27): the
 * loading dialog closes and the interstitial shows, the action running once the ad is closed.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final Object action;

    /**
     * kind is not stored. target and action stay Object until run casts them, which throws
     * ClassCastException if they are not a BaseAdActivity and an AfterAdAction.
     */
    public DelayedRunnable(Object target, int kind, Object action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        BaseAdActivity activity = (BaseAdActivity) this.target;
        activity.dismissLoading();
        AdTimer.getInstance().showAd(activity, (AfterAdAction) this.action);
    }
}
