/*
 * Sets the cancelable flag on the host's loading dialog before showing or dismissing it, so the
 * flag always matches the last call.
 */
package ui.home;

import app.core.BaseAdActivity;

/**
 * Shows or hides the host screen's loading dialog while the home tab waits on a step.
 */
public final class LoadingController {
    public final BaseAdActivity activity;

    public LoadingController(BaseAdActivity activity) {
        this.activity = activity;
    }

    public void setLoading(boolean show, boolean cancelable) {
        // loadingDialog must already exist on the activity, or this throws NullPointerException.
        activity.loadingDialog.setCancelable(cancelable);
        if (show) {
            activity.loadingDialog.show();
        } else {
            activity.dismissLoading();
        }
    }
}
