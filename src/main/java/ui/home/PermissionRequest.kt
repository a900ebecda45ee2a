/*
 * Runs as a no-argument callback: it calls setLoading(false, false) on the controller, then
 * continues only when the fragment's activity is MainActivity. There it builds a PermissionHelper
 * for the given permissions with request code 100, stores it on the activity, sets its granted
 * action, lifecycle state and denied action, and then starts the request.
 */
package ui.home

import androidx.fragment.app.GrantedAction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MergedAction
import app.permission.PermissionHelper
import com.torreza.flashalert.ledflash.ui.MainActivity

class PermissionRequest(val loading: LoadingController, val fragment: HomeFragment, val permissions: Array<String>) :
    Function0<Unit> {
    public override fun invoke() {
        loading.setLoading(false, false)
        fragment.baseActivity.let { activity_ ->
            if (activity_ is MainActivity) {
                val activity = activity_ as MainActivity
                val block = MergedAction(5, fragment)
                with(activity) {
                    val helper = PermissionHelper(this, permissions, 100)
                    permissionHelper = helper
                    helper.apply {
                        onGranted = GrantedAction(3, activity)
                        lifecycle = Lifecycle.State.STARTED
                    }
                    // Requested once the denial callback is attached
                    permissionHelper?.apply {
                        onDenied = MergedAction(4, block)
                        request()
                    }
                }
            }
        }
    }
}
