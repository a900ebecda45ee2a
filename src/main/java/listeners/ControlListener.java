/*
 * One listener class serves two screens, and which callback fires picks the screen. onClick casts
 * the activity to TryItActivity and onCheckedChanged casts it to PermissionActivity, so an
 * instance must only be attached to views of the matching screen. Within each callback, kind picks
 * the action.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.MergedAction;

import com.torreza.flashalert.ledflash.ui.dialing.DialingActivity;
import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;
import com.torreza.flashalert.ledflash.ui.tryit.TryItActivity;

import app.core.BaseAdActivity;
import app.permission.PermissionHelper;

/**
 * Clicks of the try-it screen: 0 closes it, 1 tests the flash with a simulated incoming call.
 * Switch changes of the permission screen: 0 asks for the phone and camera permissions and, once
 * granted, goes on (PermissionActivity.proceed); 1 opens the notification-access settings with the
 * help overlay on top. A switch turned on for something already granted (refreshSwitches) asks
 * nothing, and turning one off does nothing.
 */
public final class ControlListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public final BaseAdActivity activity;
    public final int kind;

    public ControlListener(BaseAdActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The cast throws ClassCastException if this listener was built for another screen.
        TryItActivity tryItActivity = (TryItActivity) activity;
        if (kind == 0) {
            tryItActivity.finish();
        } else {
            tryItActivity.startActivity(new Intent(tryItActivity, DialingActivity.class));
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PermissionActivity permissionActivity = (PermissionActivity) activity;
        if (!isChecked) {
            return;
        }
        if (kind == 0) {
            PermissionHelper helper = permissionActivity.permissionHelper;
            // The check uses the helper's own permission list, so it covers the same set the
            // request asks for. When all are already granted, no callback is set and proceed is
            // not started from here.
            if (!helper.hasPermissions(helper.permissions)) {
                // The granted callback is set before request so that it is in place when the
                // answer arrives.
                helper.onGranted = new MergedAction(6, permissionActivity);
                helper.request();
            }
        } else if (!permissionActivity.isNotificationListenerEnabled(permissionActivity)) {
            permissionActivity.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            permissionActivity.startActivity(new Intent(permissionActivity, ActivityHelp.class));
        }
    }
}
