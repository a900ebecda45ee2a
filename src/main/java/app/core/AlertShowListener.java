/*
 * Colors both buttons of an AlertDialog with the green color resource once the dialog is on
 * screen, using the owning BaseAdActivity to resolve the color.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.TextView;

import com.torreza.flashalert.ledflash.R;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import app.util.Checks;

public final class AlertShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog alert;
    public final BaseAdActivity activity;

    public AlertShowListener(AlertDialog appAlertDialog, BaseAdActivity baseAdActivity) {
        this.alert = appAlertDialog;
        this.activity = baseAdActivity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog appAlertDialog = this.alert;
        // Both stored references are checked before use, even though the constructor stores them
        // without checks.
        Checks.checkParameterNotNull(appAlertDialog, "$alert");
        BaseAdActivity baseAdActivity = this.activity;
        Checks.checkParameterNotNull(baseAdActivity, "this$0");
        // The dialog's buttons are only reachable after it is shown, so the color is set in onShow
        // rather than while the dialog is built.
        TextView textView = appAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        textView.setTextColor(ContextCompat.getColor(baseAdActivity, R.color.color_green));
        appAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(baseAdActivity, R.color.color_green));
    }
}
