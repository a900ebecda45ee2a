/*
 * Requests a set of runtime permissions for one activity and runs a callback on the outcome.
 * request either answers at once from the current grants or starts the system request. The
 * activity must then pass its onRequestPermissionsResult here, where the request code picks out
 * this helper's reply. The caller sets both callbacks, and either may be null.
 */
package app.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Runtime permission request for one activity. The activity forwards its
 * onRequestPermissionsResult here; onGranted runs when every permission is granted, onDenied
 * otherwise.
 */
public final class PermissionHelper {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;
    /**
     * A null callback is skipped and nothing replaces it.
     */
    public Function0<?> onGranted;
    public Function0<?> onDenied;
    /**
     * When set, request() asks only while the activity is at least in this state.
     */
    public Lifecycle.State lifecycle;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Runs onGranted at once when everything is already granted; otherwise shows the system
     * dialog.
     */
    public void request() {
        // If the lifecycle is not far enough along, request returns with no dialog and no
        // callback, neither granted nor denied. For example, with lifecycle RESUMED an activity
        // that is only STARTED is not asked. Only activities that implement LifecycleOwner are
        // checked.
        if (lifecycle != null && activity instanceof LifecycleOwner
                && !((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(lifecycle)) {
            return;
        }
        // When everything is already granted, onGranted runs at once and no dialog appears;
        // request itself never runs onDenied.
        if (hasPermissions(permissions)) {
            if (onGranted != null) {
                onGranted.invoke();
            }
            return;
        }
        // The answer comes later, through onRequestPermissionsResult with this same request code.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes belong to other requests and are ignored.
        if (requestCode != this.requestCode) {
            return;
        }
        // An empty result means the request was cancelled, which counts as denied.
        boolean granted = grantResults.length > 0;
        // One denial makes the whole request denied: {GRANTED, DENIED} runs onDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        Function0<?> callback = granted ? onGranted : onDenied;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * An empty array returns true, so a request with no permissions runs onGranted at once.
     */
    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
