/*
 * Runs after the ad on the language screen: it applies the choice, opens the tutorial and closes
 * the language activity.
 */
package app.language;

import android.content.Intent;

import com.torreza.flashalert.ledflash.ui.language.LanguageActivity;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;

import ads.AfterAdAction;
import settings.LocaleSetter;

/**
 * Done on the first-run language screen (mode 0), run after the interstitial: applies and saves
 * the picked language, marks the choice as made (user_setting_language = 1, so SplashActivity goes
 * to Main from then on) and goes on to the tutorial.
 */
public final class LanguageClickListener implements AfterAdAction {
    public final LanguageActivity activity;

    /**
     * mode is not stored, so every instance behaves the same.
     */
    public LanguageClickListener(LanguageActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The choice is taken from the activity's own languageItems at the moment the action runs.
        LocaleSetter.applyChoice(activity, activity.languageItems);
        activity.startActivity(new Intent(activity, TutorialActivity.class));
        // Finishing removes the language screen from the back stack, so pressing back in the
        // tutorial does not return to it.
        activity.finish();
    }
}
