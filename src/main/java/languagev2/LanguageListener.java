/*
 * After-ad step for LanguageHomeActivityV2 that branches on the mode given at construction and
 * always finishes the activity last.
 */
package languagev2;

import android.content.Intent;

import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageHomeActivityV2;

import ads.AfterAdAction;
import app.core.BaseAdActivity;

/**
 * LanguageHomeActivityV2's step after the interstitial. Mode 0 (back) resets the shared logger
 * and closes the screen; any other mode (done) opens MainActivity as a new task, so it restarts in
 * the language just applied, and closes the screen.
 */
public final class LanguageListener implements AfterAdAction {
    public final LanguageHomeActivityV2 activity;
    public final int mode;

    public LanguageListener(LanguageHomeActivityV2 activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onComplete() {
        if (mode == 0) {
            BaseAdActivity.LOGGER.reset();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            // CLEAR_TASK takes effect only together with NEW_TASK. With both set, the current
            // task's activities are removed before MainActivity starts.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // Runs in both branches, so the screen closes whether or not MainActivity was started.
        activity.finish();
    }
}
