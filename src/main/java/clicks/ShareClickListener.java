/*
 * Runs a share action when a dialog button is pressed.
 */
package clicks;

import android.content.DialogInterface;

import app.share.ShareAction;

/**
 * Button listener of a dialog. Kind 1: the Yes button of BaseAdActivity.showConfirmDialog runs
 * the share action.
 */
public final class ShareClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public ShareClickListener(Object target, int kind) {
        this.target = target;
    }

    /**
     * Neither the button index nor the kind is checked; a target that is not a ShareAction throws
     * ClassCastException on click.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((ShareAction) this.target).run();
    }
}
