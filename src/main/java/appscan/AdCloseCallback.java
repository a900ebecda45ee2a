/*
 * Ends the select-app screen after an ad finishes: onComplete calls finish() on the activity
 * captured when the callback was built.
 */
package appscan;

import ads.AfterAdAction;

import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;

/**
 * Runs after the back interstitial of SelectAppActivity (kind 0): the screen closes.
 */
public final class AdCloseCallback implements AfterAdAction {
    public final SelectAppActivity activity;

    public AdCloseCallback(SelectAppActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        activity.finish();
    }
}
