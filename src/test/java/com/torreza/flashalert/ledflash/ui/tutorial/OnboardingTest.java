/*
 * Runs the onboarding screens one after another from explicit intents: the tutorial pager and its
 * Done button, the screen it opens with a Start button, the V2 language screen's Done, and the
 * permission screen's three controls. After each step it checks which screen or settings action
 * the app starts next.
 */
package com.torreza.flashalert.ledflash.ui.tutorial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageActivityV2;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;
import com.torreza.flashalert.ledflash.ui.tryit.TryItActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The order matters: assertArrayEquals checks that the request lists these two permissions in
     * this order.
     */
    private static final String[] PHONE = {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    // J3: the tutorial's two pages with their dots lead through GetStart to Main; after the V2
    // first-run language screen, the permission screen asks for phone and camera (granted: the
    // try-it screen), opens the notification-access settings under the help overlay, then Main.
    @Test
    public void tutorialAndPermissionScreensLeadToMain() {
        TutorialActivity tutorial = (TutorialActivity) Start.open(new Intent(RuntimeEnvironment.getApplication(), TutorialActivity.class));
        // The indicator's first child holds one view per page, so 2 children means 2 pages.
        assertEquals(2, ((ViewGroup) ((ViewGroup) tutorial.findViewById(R.id.mDotsIndicator)).getChildAt(0)).getChildCount());
        // The first Done turns to page index 1; the second, on the last page, leaves the tutorial.
        tutorial.findViewById(R.id.mTvDone).performClick();
        assertEquals(1, tutorial.viewPager.getCurrentItem());
        tutorial.findViewById(R.id.mTvDone).performClick();
        Start.open(Start.next()).findViewById(R.id.mBtnStart).performClick();
        assertEquals(MainActivity.class.getName(), Start.next().getComponent().getClassName());

        LanguageActivityV2 language = (LanguageActivityV2) Start.open(new Intent(RuntimeEnvironment.getApplication(), LanguageActivityV2.class));
        shadowOf(language).clickMenuItem(R.id.menu_done);
        PermissionActivity permission = (PermissionActivity) Start.open(Start.next());
        permission.findViewById(R.id.mSwitchPhone).performClick();
        assertArrayEquals(PHONE, shadowOf(permission).getLastRequestedPermission().requestedPermissions);
        // Granting in the shadow application first makes later permission checks pass; the result
        // below then reports both as granted, 0 being PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        permission.onRequestPermissionsResult(permission.requestCode, PHONE, new int[]{0, 0});
        assertEquals(TryItActivity.class.getName(), Start.next().getComponent().getClassName());
        permission.findViewById(R.id.mSwitchNotify).performClick();
        // next hands out the latest start first. The help overlay, started over the
        // notification-access settings, comes out before that settings intent, which names no
        // component and so is matched by its action.
        assertEquals(ActivityHelp.class.getName(), Start.next().getComponent().getClassName());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", Start.next().getAction());
        permission.findViewById(R.id.mBtnApply).performClick();
        assertEquals(MainActivity.class.getName(), Start.next().getComponent().getClassName());
    }
}
