/*
 * Runs after an interstitial ad completes, with the int type choosing the follow-up on the
 * captured NotificationActivity. Type 0 logs an event and closes the activity. Any other type
 * marks the review as shown and opens SelectAppActivity.
 */
package notification.listeners;

import ads.AfterAdAction;

import android.content.Intent;

import app.core.BaseAdActivity;
import app.util.Checks;

import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;

public final class NotificationTask implements AfterAdAction {
    // Selects which action onComplete() performs
    public final int type;

    public final NotificationActivity activity;

    public NotificationTask(NotificationActivity notificationActivity, int type) {
        this.type = type;
        this.activity = notificationActivity;
    }

    @Override
    public final void onComplete() {
        NotificationActivity activity = this.activity;

        switch (this.type) {
        case 0:
            Checks.checkParameterNotNull(activity, "this$0");
            BaseAdActivity.LOGGER.notifyEvent();
            // Finishing here runs after the ad, so the screen closes only once the ad flow is
            // done.
            activity.finish();
            return;
        default:
            Checks.checkParameterNotNull(activity, "this$0");
            // The review flag is set before SelectAppActivity is started.
            activity.setReviewShown(true);
            Intent intent = new Intent(activity, SelectAppActivity.class);
            activity.startActivity(intent);
            return;
        }
    }
}
