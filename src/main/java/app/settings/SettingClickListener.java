/*
 * Handles taps on the settings rows, with the actionId given by SettingFragment.initData choosing
 * the action: 0 rate dialog, 1 advanced settings, 2 language, 3 introduction, 4 privacy page, 5
 * feedback email, 6 share prompt. The advanced-settings and language rows show an interstitial ad
 * through the fragment's base activity and pass a SettingItemAction to run the navigation
 * afterwards. Introduction, privacy and feedback start activities directly, and share goes through
 * the base activity's confirm dialog. Each case reads the fragment's context or activities at
 * click time rather than when the listener is built.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.introduction.IntroductionActivity;

import app.core.BaseAdActivity;
import app.core.BaseBindingFragment;

import app.rate.RateDialog;

import app.share.ShareAction;

// One listener class for all settings rows; actionId selects the row.
public final class SettingClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; 6 and any value without its own case fall through to the
     * share prompt.
     */
    public final int actionId;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment settingFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                SettingFragment settingFragment = this.fragment;
                Context context = settingFragment.getContext();
                // getContext returns null once the fragment is detached, so the dialog only
                // appears while it is attached.
                if (context != null) {
                    new RateDialog(context).show();
                }
                return;
            }
            case 1: {
                SettingFragment settingFragment = this.fragment;
                BaseAdActivity baseActivity = settingFragment.baseActivity;
                // Without a base activity the tap does nothing; otherwise the ad call receives
                // SettingItemAction 0, the advanced-settings navigation, as its after-ad action.
                if (baseActivity != null) {
                    baseActivity.showInterstitialAd(new SettingItemAction(settingFragment, 0));
                }
                return;
            }
            case 2: {
                SettingFragment settingFragment = this.fragment;
                BaseAdActivity baseActivity = settingFragment.baseActivity;
                if (baseActivity != null) {
                    // Same ad-first path as case 1, but SettingItemAction 1 leads to a language
                    // screen.
                    baseActivity.showInterstitialAd(new SettingItemAction(settingFragment, 1));
                }
                return;
            }
            case 3: {
                SettingFragment settingFragment = this.fragment;
                // Opens the introduction screen straight away, with no ad in front of it.
                settingFragment.startActivity(new Intent(settingFragment.hostActivity, IntroductionActivity.class));
                return;
            }
            case 4: {
                SettingFragment settingFragment = this.fragment;
                try {
                    // The BROWSABLE category limits the handlers to apps that can open web links,
                    // such as browsers.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://privacy.example/policy"));
                    intent.addCategory("android.intent.category.BROWSABLE");
                    settingFragment.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    BaseBindingFragment.LOGGER.getTag();
                    e.getMessage();
                    return;
                }
            }
            case 5: {
                SettingFragment settingFragment = this.fragment;
                // SENDTO with a mailto URI limits handlers to email apps; the subject joins the
                // app name, the version string and a fixed suffix.
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "support@mail.example", (String) null));
                intent.putExtra("android.intent.extra.SUBJECT", settingFragment.getString(R.string.app_name) + " - " + settingFragment.getString(R.string.app_version) + " 52");
                intent.putExtra("android.intent.extra.TEXT", settingFragment.getString(R.string.string_review_send_email_write_problem));
                // The chooser is launched from baseActivity, so without it the feedback tap does
                // nothing.
                Context context = settingFragment.baseActivity;
                if (context != null) {
                    try {
                        context.startActivity(Intent.createChooser(intent, settingFragment.getString(R.string.string_review_send_email)));
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "There are no email clients installed.", 0).show();
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                // Serves actionId 6: builds a title and a message with a fixed symbol appended and
                // asks the base activity for a confirm dialog whose action is ShareAction 1.
                SettingFragment settingFragment = this.fragment;
                String title = settingFragment.getString(R.string.strings_setting_tell_with_friend);
                String message = settingFragment.getString(R.string.dialog_share_app) + " \ud83d\udc99\ufe0f";
                ShareAction shareAction = new ShareAction(1, settingFragment);
                BaseAdActivity baseActivity = settingFragment.baseActivity;
                if (baseActivity != null) {
                    baseActivity.showConfirmDialog(title, message, shareAction);
                }
                return;
            }
        }
    }
}
