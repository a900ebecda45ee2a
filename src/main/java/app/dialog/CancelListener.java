/*
 * Bridges a dialog cancel event to the wrapped SdkWebDialog: onCancel checks the stored reference
 * and calls cancel on it.
 */
package app.dialog;

import android.content.DialogInterface;

import app.util.Checks;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final SdkWebDialog dialog;

    public CancelListener(SdkWebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The DialogInterface that fired the event is ignored; only the stored dialog is
        // cancelled.
        SdkWebDialog dialog = this.dialog;
        Checks.checkParameterNotNull(dialog, "this$0");
        dialog.cancel();
    }
}
