/*
 * Checks MainActivity's shell: each bottom tab swaps the content fragment, toolbar title and
 * highlighted tab colour, back asks before finishing, the user_active counter in flash_setting
 * brings up the rating dialog, and a remote config value can hide the toolbar on Home only.
 */
package com.torreza.flashalert.ledflash.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.torreza.flashalert.ledflash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import app.flashlight.FlashlightFragment;
import app.list.GuideFragment;
import app.settings.SettingFragment;
import databinding.ActivityMainBinding;
import databinding.MenuBinding;
import start.Start;
import ui.home.HomeFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void tabsSwitchBackAsksBeforeExitAndOddLaunchesOfferTheRating() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flash_setting", 0);
        // Starting the counter at 1 means this launch raises it to 2, and at that count the rate
        // dialog is expected to show.
        prefs.edit().putInt("user_active", 1).commit();
        Start.chooseLanguage("en");
        Start.launch();
        MainActivity main = (MainActivity) Start.open(Start.next());
        assertTrue(main.rateDialog.isShowing());
        assertEquals(2, prefs.getInt("user_active", 0));
        // Dismissed so the dialog does not sit over the tab clicks that follow.
        main.rateDialog.dismiss();

        MenuBinding menu = ((ActivityMainBinding) main.getBinding()).mViewMenu;
        TextView[] tabs = {menu.mTvTabHome, menu.mTvTabLight, menu.mTvTabGuide, menu.mTvTabSetting};
        Class<?>[] pages = {HomeFragment.class, FlashlightFragment.class, GuideFragment.class, SettingFragment.class};
        int[] titles = {R.string.string_home, R.string.string_home_tab_light, R.string.string_home_tab_guide, R.string.string_home_tab_setting};
        // Tabs are walked from Settings back to Home so each tab, Home included, is clicked after
        // a different one was showing.
        for (int i = 3; i >= 0; i--) {
            tabs[i].performClick();
            assertEquals(pages[i], main.getSupportFragmentManager().findFragmentById(R.id.mFmContent).getClass());
            assertEquals(main.getString(titles[i]), main.toolbar.getTitle().toString());
            // Only the selected tab is white; the other three must use color_bottom_category.
            for (int j = 0; j < 4; j++) {
                int colour = ContextCompat.getColor(main, j == i ? R.color.color_white : R.color.color_bottom_category);
                assertEquals(colour, tabs[j].getCurrentTextColor());
            }
        }

        // The first back shows the prompt and Cancel closes it with the activity still running;
        // the second back followed by Exit finishes it.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.promptDialog.isShowing());
        main.promptDialog.findViewById(R.id.btnCancel).performClick();
        assertFalse(main.promptDialog.isShowing());
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        main.promptDialog.findViewById(R.id.btnExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aToolbarHiddenOnHomeComesBackOnTheOtherTabs() throws Exception {
        Start.newProcess();
        // The remote value that hides the toolbar on Home, as a fetch would leave it.
        Field field = FirebaseRemoteConfig.class.getDeclaredField("values");
        // The map is changed in place on the shared instance, so the value stays until it is
        // removed below.
        field.setAccessible(true);
        Map<String, String> values = (Map<String, String>) field.get(FirebaseRemoteConfig.getInstance());
        values.put("show_screen_home", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.toolbar.getVisibility());
        ((ActivityMainBinding) main.getBinding()).mViewMenu.mTvTabLight.performClick();
        // The value is removed before the check, so a visible toolbar must come from the tab
        // switch and not from the setting having gone.
        values.remove("show_screen_home");
        assertEquals(View.VISIBLE, main.toolbar.getVisibility());
    }
}
