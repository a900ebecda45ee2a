/*
 * One listener class serves five home-tab views; the action number fixed at construction picks the
 * branch in onClick. Each branch shows a dialog, saves a flag, or opens a settings screen, asking
 * first for any access that screen needs.
 */
package ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

import app.core.BaseAdActivity;

import prefs.AppPrefs;

/**
 * Clicks of the home tab: 0 like (rate dialog), 1 unlike (review answered, strip hidden),
 * 2 incoming-call settings, 3 SMS and 4 notification settings, which need notification access
 * first.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        switch (action) {
            case 0:
                // The dialog may still be null, and then the click does nothing.
                if (fragment.getLoadingDialog() != null) {
                    fragment.getLoadingDialog().show();
                }
                return;
            case 1:
                // Marks the review as answered in "flash_setting" before the toast and before the
                // strip is hidden.
                AppPrefs.open().edit().putInt("user_review_first", 1).apply();
                Toast.makeText(context, context.getString(R.string.string_review_case_4_title), Toast.LENGTH_SHORT).show();
                fragment.binding.mViewRate.setVisibility(View.GONE);
                return;
            case 2: {
                // Incoming-call flash needs the phone state (and the camera, as on the permission
                // screen); without them the home tab asks first.
                String[] permissions = {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};
                // 0 is PackageManager.PERMISSION_GRANTED, so the screen opens only when both
                // permissions are held.
                if (ContextCompat.checkSelfPermission(context, permissions[0]) == 0 && ContextCompat.checkSelfPermission(context, permissions[1]) == 0) {
                    fragment.startActivity(new Intent(context, IncomingActivity.class));
                } else if (fragment.baseActivity != null) {
                    // LoadingController wraps the host screen so the request can show or hide that
                    // screen's loading dialog.
                    new PermissionRequest(new LoadingController(fragment.baseActivity), fragment, permissions).invoke();
                }
                return;
            }
            default: {
                // Every action other than 0 to 2 lands here. Action 4 maps to kind 1
                // (notifications); 3 and any other value map to kind 0 (SMS).
                int kind = action == 4 ? 1 : 0;
                if (fragment.isNotificationListenerEnabled(context)) {
                    fragment.startActivity(new Intent(context, kind == 1 ? NotificationActivity.class : SMSActivity.class));
                } else {
                    // Without notification access, this opens the system listener settings through
                    // the fragment's result launcher; HomeAction for the same kind runs when that
                    // screen returns.
                    fragment.getCallbackHolder().launch(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), new HomeAction(kind, fragment, context));
                }
            }
        }
    }
}
