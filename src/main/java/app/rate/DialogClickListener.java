/*
 * Handles both buttons of ExitDialog, with mode choosing the action: 0 dismisses the activity's
 * promptDialog if it is showing and then finishes the activity, and any other value only cancels
 * promptDialog.
 */
package app.rate;

import android.app.Dialog;
import android.view.View;

import com.torreza.flashalert.ledflash.ui.MainActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final int mode;

    public final ExitDialog owner;

    public DialogClickListener(ExitDialog exitDialog, int mode) {
        this.mode = mode;
        owner = exitDialog;
    }

    @Override
    public final void onClick(View view) {

        int currentMode = mode;
        ExitDialog exitDialog = owner;
        switch (currentMode) {
            case 0:
                MainActivity mainActivity = exitDialog.callback.activity;
                // Acts on the dialog stored in the activity's promptDialog field, not on the owner
                // ExitDialog directly.
                Dialog dialog = mainActivity.promptDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                mainActivity.finish();
                return;

            default:
                Dialog dialog2 = exitDialog.callback.activity.promptDialog;
                if (dialog2 != null) {
                    dialog2.cancel();
                    return;
                }
        }
    }
}
