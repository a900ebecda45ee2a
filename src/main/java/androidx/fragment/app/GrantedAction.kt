/*
 * invoke() switches on kind. Kind 3 casts target to MainActivity and starts IncomingActivity with
 * it as the Intent's context; other kinds return Unit and do nothing. A target of the wrong type
 * throws ClassCastException.
 */
package androidx.fragment.app

import android.content.Intent
import com.torreza.flashalert.ledflash.ui.MainActivity
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity

/**
 * The app's Function0 under a library package name. Case 3: the permissions that the home tab
 * asked for through MainActivity (target) were granted, so the incoming-call settings open, as
 * they do when the permissions were there already.
 */
class GrantedAction(val kind: Int, val target: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> (target as MainActivity).let { it.startActivity(Intent(it, IncomingActivity::class.java)) }
        }
    }
}
