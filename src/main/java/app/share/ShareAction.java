/*
 * Builds a text share intent with the app name as its subject and the app's store page link as its
 * text, and shows it through a chooser.
 */
package app.share;

import android.content.Intent;

import com.torreza.flashalert.ledflash.R;

import app.settings.SettingFragment;

/**
 * Run when the user confirms "tell a friend": offers the app's store link to any app that shares
 * text. Only kind 1 (share) is created.
 */
public final class ShareAction implements Runnable {
    public final SettingFragment fragment;

    /**
     * kind is not stored.
     */
    public ShareAction(int kind, SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.app_name));
        // The package name comes from the running context, so the link follows the installed
        // application id; requireContext throws if the fragment is detached.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
        // The chooser is titled with the tell-a-friend string, and the user picks an app each
        // time.
        fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.strings_setting_tell_with_friend)));
    }
}
