/*
 * Checks that every row of the Settings tab does its job: the rate row shows a RateDialog, three
 * rows start the advanced settings, language and introduction screens, and the privacy, feedback
 * and share rows start intents whose data or wrapped intent is inspected. Started activities are
 * read in order from the shadow activity, so each click must be followed by exactly one
 * getNextStartedActivity before the next click, or an assertion would read another row's intent.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;
import com.torreza.flashalert.ledflash.ui.introduction.IntroductionActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.SettingBinding;
import app.rate.RateDialog;
import databinding.ActivityMainBinding;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    @Test
    public void eachRowDoesItsJob() {
        Start.newProcess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        ((ActivityMainBinding) main.getBinding()).mViewMenu.mTvTabSetting.performClick();
        // The binding is taken from the fragment in the content container, which holds a
        // SettingFragment only after the tab click above.
        SettingBinding rows = ((SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.mFmContent)).binding;

        rows.mViewRate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        rows.mViewAdvanceSetting.performClick();
        assertEquals(AdvanceSettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        rows.mViewLanguage.performClick();
        assertEquals(LanguageHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        rows.mViewIntro.performClick();
        assertEquals(IntroductionActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        rows.mViewPrivate.performClick();
        assertEquals("https://privacy.example/policy", shadow.getNextStartedActivity().getDataString());
        rows.mViewFeedback.performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, and the address is the
        // scheme-specific part of that inner intent's data.
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@mail.example", mail.getData().getSchemeSpecificPart());
        // Share first shows an AlertDialog and only its positive button goes on; idling the main
        // looper runs anything that click queued before the started intent is read.
        rows.mViewShare.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share intent arrives wrapped in EXTRA_INTENT like the feedback one, with ACTION_SEND
        // on the inner intent.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
}
