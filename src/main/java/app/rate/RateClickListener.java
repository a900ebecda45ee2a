/*
 * Handles clicks on the rate dialog's two controls. For action 0 it reads the rating; a nonzero
 * rating dismisses the dialog and sends the user either to an e-mail chooser or to the store page.
 * Any other action only dismisses the dialog.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.widget.RatingBar;

import app.util.Checks;
import app.util.Utils;

import prefs.AppPrefs;

public final class RateClickListener implements View.OnClickListener {
  /**
   * Set by RateDialog: 0 for the rate button and 1 for the cancel layout.
   */
  public final int action;
  public final RateDialog dialog;

  public RateClickListener(RateDialog rateDialog, int action) {
    this.action = action;
    this.dialog = rateDialog;
  }

  @Override
  public final void onClick(View view) {
    RateDialog this$0;
    int action = this.action;
    RateDialog dialog = this.dialog;
    // 0 is the rate button, anything else closes the dialog
    switch (action) {
      case 0:
        this$0 = dialog;
        Checks.checkParameterNotNull(this$0, "this$0");
        RatingBar ratingBar = this$0.ratingBar;
        if (ratingBar != null) {
          // The cast truncates the rating, so 3.5 becomes 3 and takes the e-mail branch. A rating
          // of 0 leaves the dialog open and does nothing.
          int intValue = (int) ratingBar.getRating();
          if (intValue != 0) {
            // The dialog is dismissed before any activity is launched.
            this$0.dismiss();
            SharedPreferences.Editor editor = null;
            // Low ratings open a feedback e-mail, high ratings open the store listing
            if (intValue < 4) {
              // The preferences are loaded lazily and cached in AppPrefs.prefs. Both
              // branches mark "user_review_first" as 1 before leaving the app.
              SharedPreferences pref = AppPrefs.prefs;
              if (pref == null) {
                BaseApplication application = BaseApplication.instance;
                pref = Utils.prefsFor("flash_setting", 0);
                AppPrefs.prefs = pref;
              }
              if (pref != null) {
                editor = pref.edit();
              }
              if (editor != null) {
                editor.putInt("user_review_first", 1);
              }
              if (editor != null) {
                editor.apply();
              }
              // SENDTO with a mailto URI limits the chooser to apps that handle e-mail addresses.
              Intent intent2 = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "feedback@app.example", null));
              // The subject is the app name, " - ", the version string, then " 52".
              StringBuilder sb = new StringBuilder();
              sb.append(this$0.getContext().getString(R.string.app_name));
              sb.append(" - ");
              sb.append(this$0.getContext().getString(R.string.app_version));
              sb.append(" 52");
              intent2.putExtra("android.intent.extra.SUBJECT", sb.toString());
              intent2.putExtra("android.intent.extra.TEXT", this$0.getContext().getString(R.string.string_review_send_email_write_problem));
              try {
                Context context = this$0.getContext();
                String text = this$0.getContext().getString(R.string.string_review_send_email);
                // If no app can take the chooser intent, the catch shows a short toast (duration 0
                // is Toast.LENGTH_SHORT) instead of failing.
                Intent chooser = Intent.createChooser(intent2, text);
                context.startActivity(chooser);
              } catch (ActivityNotFoundException exception) {
                Toast.makeText(this$0.getContext(), "There are no email clients installed.", 0).show();
              }
            } else {
              SharedPreferences pref2 = AppPrefs.prefs;
              if (pref2 == null) {
                BaseApplication application = BaseApplication.instance;
                pref2 = Utils.prefsFor("flash_setting", 0);
                AppPrefs.prefs = pref2;
              }
              if (pref2 != null) {
                editor = pref2.edit();
              }
              if (editor != null) {
                editor.putInt("user_review_first", 1);
              }
              if (editor != null) {
                editor.apply();
              }
              // The market scheme targets the store app, using this package's name as the listing
              // id.
              Uri createFromParts2 = Uri.parse("market://details?id=" + this$0.getContext().getPackageName());
              Intent intent3 = new Intent("android.intent.action.VIEW", createFromParts2);
              intent3.addFlags(1208483840);
              try {
                this$0.getContext().startActivity(intent3);
              } catch (ActivityNotFoundException exception2) {
                // Falls back to the web listing when no app handles the market URI; this second
                // launch has no catch of its own, so an ActivityNotFoundException here leaves the
                // method.
                Context context = this$0.getContext();
                Intent intent4 = new Intent();
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this$0.getContext().getPackageName());
                intent4.setAction("android.intent.action.VIEW");
                intent4.setData(uri);
                context.startActivity(intent4);
              }
            }
          }
        }
        return;
      // Every action other than 0 takes this path, so the value 1 is not checked specifically.
      default:
        this$0 = dialog;
        Checks.checkParameterNotNull(this$0, "this$0");
        this$0.dismiss();
        return;
    }
  }
}
