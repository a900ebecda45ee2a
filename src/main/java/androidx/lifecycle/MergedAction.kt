/*
 * invoke() always delegates to perform() and returns Unit, so kind alone selects the action. Kind
 * 3 dismisses MainActivity's loading indicator and shows its promptDialog. Kind 4 runs another
 * Function0. Kind 5 asks HomeFragment's base activity for an interstitial. Kind 6 logs and lets
 * PermissionActivity proceed. Unknown kinds do nothing.
 */
package androidx.lifecycle

import android.app.Dialog
import com.torreza.flashalert.ledflash.ui.MainActivity
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity
import app.core.BaseAdActivity
import ui.home.HomeFragment
import home.InterstitialAdCallback
import kotlin.jvm.internal.Lambda

/**
 * One Function0 that runs a different action per kind; target must have the type that branch
 * casts it to, or a ClassCastException follows.
 */
class MergedAction(
    val kind: Int,
    val target: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            else -> {
                // Every kind runs perform() and returns Unit.
                perform()
                return Unit
            }
        }
    }

    fun perform() {
        when (kind) {
            // The dialog is shown only if it exists, is not already showing and the activity is
            // not finishing.
            3 -> {
                val activity = target as MainActivity
                if (!activity.isFinishing) {
                    val dialog: Dialog? = activity.promptDialog
                    if (dialog != null && !dialog.isShowing) {
                        try {
                            // Inside the try, target is read again and the null and finishing
                            // checks are repeated just before the dialog is shown.
                            val activity2 = target as MainActivity
                            val dialog2: Dialog? = activity2.promptDialog
                            if (dialog2 != null && !activity2.isFinishing) {
                                // dismissLoading() runs first, so the loading indicator is gone
                                // before the dialog appears.
                                activity2.dismissLoading()
                                dialog2.show()
                            }
                        } catch (e: Exception) {
                            // Any exception from preparing or showing the dialog is logged and
                            // dropped.
                            BaseAdActivity.LOGGER.log()
                            e.message
                        }
                    }
                }
            }
            // Forwards to the Function0 held in target and discards its result.
            4 -> {
                (target as Function0<*>).invoke()
            }
            5 -> {
                val fragment = target as HomeFragment
                // The interstitial is requested only while the fragment has a host activity, and
                // nothing happens if baseActivity is null.
                if (fragment.hostActivity != null) {
                    // A new callback, given the fragment and kind 0, is built on every call.
                    val callback = InterstitialAdCallback(fragment, 0)
                    fragment.baseActivity?.showInterstitialAd(callback)
                }
            }
            6 -> {
                // The log call comes before proceed(), so it is written even if proceed() throws.
                BaseAdActivity.LOGGER.log()
                val permission2 = target as PermissionActivity
                permission2.proceed()
            }
        }
    }
}
