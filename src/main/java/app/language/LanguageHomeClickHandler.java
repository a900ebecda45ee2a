/*
 * Runs as the follow-up step once an ad flow completes on the language home screen, either closing
 * that screen or sending the user on to MainActivity, depending on the mode fixed at construction.
 */
package app.language;

import android.content.Intent;

import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageHomeActivity;

import ads.AfterAdAction;
import app.core.BaseAdActivity;
import app.util.Checks;

/**
 * Mode 0 resets the shared logger and closes the screen. Any other mode opens MainActivity and
 * then closes the screen.
 */
public final class LanguageHomeClickHandler implements AfterAdAction {
    /**
     * The screen that is closed, and that serves as the launch context; it is held for the
     * handler's whole lifetime.
     */
    public final LanguageHomeActivity activity;
    public final int mode;

    public LanguageHomeClickHandler(LanguageHomeActivity languageHomeActivity, int mode) {
        this.mode = mode;
        this.activity = languageHomeActivity;
    }

    @Override
    public final void onComplete() {
        LanguageHomeActivity languageHomeActivity = this.activity;
        switch (this.mode) {
            case 0:
                Checks.checkParameterNotNull(languageHomeActivity, "this$0");
                // LOGGER is static on BaseAdActivity, so this reset is seen by every screen that
                // uses it, not only this one.
                BaseAdActivity.LOGGER.reset();
                languageHomeActivity.finish();
                return;
            default:
                Checks.checkParameterNotNull(languageHomeActivity, "this$0");
                Intent intent = new Intent(languageHomeActivity, MainActivity.class);
                intent.setFlags(335577088);
                languageHomeActivity.startActivity(intent);
                languageHomeActivity.finish();
                return;
        }
    }
}
