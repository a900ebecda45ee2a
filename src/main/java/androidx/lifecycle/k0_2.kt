package androidx.lifecycle

import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import com.torreza.flashalert.ledflash.ui.MainActivity
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity
import app.core.BaseAdActivity
import ui.home.HomeFragment
import home.InterstitialAdCallback
import views.HostView
import views.PostRunnable
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * One Function0 that runs a different action per b; c must have the type that branch casts it to,
 * or a ClassCastException follows.
 */
class k0_2(
    val b: Int,
    val c: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (b) {
            0 -> {
                // Builds the SavedStateHandlesVM for this owner under its fully qualified class
                // name as the key.
                val obj = c as ViewModelStoreOwner
                val initializers = listOf(
                    c1.f_2(SavedStateHandlesVM::class.java)
                ).toTypedArray()
                val initializer = c1.c_2(*initializers)
                return p2.v_2(obj, initializer).l(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                ) as SavedStateHandlesVM
            }
            1 -> return (c as androidx.appcompat.view.menu.e_2).m()
            2 -> {
                val openHelper = c as v1.g_2
                val helper: SQLiteOpenHelper
                // Only a named database with d set is placed under noBackupFilesDir; otherwise b
                // is passed through unchanged as the name.
                if (openHelper.b != null && openHelper.d) {
                    val context: Context = openHelper.a
                    val file = File(context.noBackupFilesDir, openHelper.b)
                    helper = v1.f_2(
                        openHelper.a,
                        file.absolutePath,
                        e3.d_2(17, null as Any?),
                        openHelper.c,
                        openHelper.u
                    )
                } else {
                    helper = v1.f_2(
                        openHelper.a,
                        openHelper.b,
                        e3.d_2(17, null as Any?),
                        openHelper.c,
                        openHelper.u
                    )
                }
                // The write-ahead-logging setting comes from w.
                helper.setWriteAheadLoggingEnabled(openHelper.w)
                return helper
            }
            else -> {
                // Every b above 2 runs e() and returns Unit.
                e()
                return Unit
            }
        }
    }

    fun e() {
        when (b) {
            // The dialog is shown only if it exists, is not already showing and the activity is
            // not finishing.
            3 -> {
                val activity = c as MainActivity
                if (!activity.isFinishing) {
                    val dialog: Dialog? = activity.promptDialog
                    if (dialog != null && !dialog.isShowing) {
                        try {
                            val activity2 = c as MainActivity
                            val dialog2: Dialog? = activity2.promptDialog
                            if (dialog2 != null && !activity2.isFinishing) {
                                activity2.dismissLoading()
                                dialog2.show()
                            }
                        } catch (e: Exception) {
                            // Any exception from preparing or showing the dialog is logged and
                            // dropped.
                            BaseAdActivity.DEFAULT_SPACING.log()
                            e.message
                        }
                    }
                }
            }
            4 -> {
                (c as Function0<*>).invoke()
            }
            5 -> {
                val fragment = c as HomeFragment
                // The interstitial is requested only while the fragment has a host activity, and
                // nothing happens if baseActivity is null.
                if (fragment.hostActivity != null) {
                    val callback = InterstitialAdCallback(fragment, 0)
                    fragment.baseActivity?.showInterstitialAd(callback)
                }
            }
            6 -> {
                BaseAdActivity.DEFAULT_SPACING.log()
                val permission2 = c as PermissionActivity
                permission2.proceed()
            }
            else -> {
                // Any b outside 3..6, including a direct call to e() with 0..2, treats c as a
                // HostView.
                val view = c as HostView
                view.post(PostRunnable(view, 3))
            }
        }
    }
}
