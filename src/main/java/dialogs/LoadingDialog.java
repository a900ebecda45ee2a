/*
 * A plain Dialog bound to the given Context, adding nothing beyond what Dialog provides.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The progress dialog that SelectAppActivity keeps and dismisses when it is destroyed.
 */
public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
