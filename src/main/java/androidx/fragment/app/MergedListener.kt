/*
 * One object serves three callback interfaces, and the case that runs is fixed by which interface
 * method the caller invokes; no method reads kind. onConsentInfoUpdateSuccess casts target to an
 * Activity and arg to a dismissal listener. onDownloaded casts target to ModelTask and arg to
 * Model. onComplete ignores its task.
 */
package androidx.fragment.app

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import downloads.FileCallback
import java.io.File
import ml.Model
import ml.ModelTask

/**
 * The app's merged listeners under a library package name; kind picks the case, and target and
 * arg must have the types that case casts them to.
 * - 5: the consent info update of SplashActivity succeeded: the consent form shows if it is
 *   required, and its dismissal goes to the ConsentCallback (arg).
 * - 6: Remote Config's fetchAndActivate in SplashActivity completed; the values are read where
 *   they are used, so nothing more happens here.
 * - 3: the rule file of a ModelTask (target) was downloaded: the task gets its Model (arg) and
 *   the file.
 */
class MergedListener(val target: Any?, val kind: Int, val arg: Any?) : OnCompleteListener<Boolean>,
    ConsentInformation.OnConsentInfoUpdateSuccessListener, FileCallback {
    override fun onComplete(task: Task<Boolean>) {
    }

    override fun onConsentInfoUpdateSuccess() {
        // This runs only on the consent-info success path; the failure listener is a separate
        // interface that this class does not implement.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            target as Activity,
            arg as ConsentForm.OnConsentFormDismissedListener
        )
    }

    override fun onDownloaded(file: File) {
        val task = target as ModelTask
        // model is assigned before ruleFile, so on this thread a non-null ruleFile means the model
        // is already set.
        task.model = arg as Model
        task.ruleFile = file
    }
}
