/*
 * Launches a fresh install, whose launcher activity is the splash, and checks that it ends on the
 * first-run language screen with its progress bar full.
 */
package com.torreza.flashalert.ledflash.ui.splash;

import static org.junit.Assert.assertEquals;

import com.torreza.flashalert.ledflash.ui.language.LanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Start;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    // J1: on a fresh install the splash runs its consent and ads flow, fills its progress bar and
    // opens the first-run language screen (V1 under the remote-config defaults).
    @Test
    public void freshInstallGoesFromTheSplashToTheLanguageScreen() {
        SplashActivity splash = (SplashActivity) Start.launch();
        // next waits up to 10 s, which covers the splash's load time.
        assertEquals(LanguageActivity.class.getName(), Start.next().getComponent().getClassName());
        assertEquals(splash.getMaxProgress(), splash.getProgressBar().getProgress());
    }
}
