/*
 * Given by SettingClickListener to the base activity's interstitial ad call, this action runs the
 * deferred navigation from the settings fragment in onComplete, using the fragment's hostActivity
 * as the intent's context.
 */
package app.settings;

import android.content.Intent;

import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageHomeActivity;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageHomeActivityV2;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AfterAdAction;

// actionId 0 opens the advanced settings, any other value the language screen.
public final class SettingItemAction implements AfterAdAction {
    /**
     * SettingClickListener creates this action with only 0 and 1.
     */
    public final int actionId;
    public final SettingFragment fragment;

    public SettingItemAction(SettingFragment settingFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = settingFragment;
    }

    @Override
    public final void onComplete() {
        switch (this.actionId) {
            case 0: {
                SettingFragment settingFragment = this.fragment;
                settingFragment.startActivity(new Intent(settingFragment.hostActivity, AdvanceSettingActivity.class));
                return;
            }
            default: {
                SettingFragment settingFragment = this.fragment;
                // A show_screen_language value of 0 selects LanguageHomeActivity and any other
                // value selects LanguageHomeActivityV2. The value is read each time onComplete
                // runs, and a key with no value reads as 0, which gives the first screen.
                settingFragment.startActivity(FirebaseRemoteConfig.getInstance().getLong("show_screen_language") == 0L ? new Intent(settingFragment.hostActivity, LanguageHomeActivity.class) : new Intent(settingFragment.hostActivity, LanguageHomeActivityV2.class));
                return;
            }
        }
    }
}
