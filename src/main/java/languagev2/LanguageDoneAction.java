/*
 * Runs after the interstitial and passes the screen's items to LocaleSetter.applyChoice before
 * moving on.
 */
package languagev2;

import android.content.Intent;

import com.torreza.flashalert.ledflash.ui.language.v2.LanguageActivityV2;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;

import ads.AfterAdAction;
import settings.LocaleSetter;

/**
 * Done on the first-run language screen V2 (mode 0), run after the interstitial: applies and saves
 * the picked language, marks the choice as made (user_setting_language = 1, so SplashActivity goes
 * to Main from then on) and goes on to the permission screen.
 */
public final class LanguageDoneAction implements AfterAdAction {
    public final LanguageActivityV2 activity;

    /**
     * mode is not stored; onComplete takes the same steps whatever its value.
     */
    public LanguageDoneAction(LanguageActivityV2 activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        LocaleSetter.applyChoice(activity, activity.items);
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        // Finishing after the start call removes the language screen from the back stack, so Back
        // from the permission screen does not return to it.
        activity.finish();
    }
}
