/*
 * A Dialog subclass that only passes its context on to the Dialog constructor.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that shows a web page; cancelling it closes it.
 */
public class SdkWebDialog extends Dialog {
    public SdkWebDialog(Context context) {
        super(context);
    }
}
