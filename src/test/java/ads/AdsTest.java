/*
 * Robolectric tests that drive the ad flow through a static fill switch on MobileAds.
 * openAdvancedSettings runs the splash with Start.launch, opens the advanced settings and advances
 * the main looper past AdTimer's delay, so an interstitial is allowed. Each test then presses back
 * and checks whether the screen closes at once or only after the interstitial, and opens Main to
 * check its banner slot. The @After hook sets fill back to false, so one test's fill never leaks
 * into the next.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.Start;

/**
 * The native slot and the back interstitial of the advanced settings, after the splash has set up
 * remote config, consent and the interstitial, and Main's banner slot: with no fill, and with ads
 * that a test's own call makes fill.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @After
    public void noFill() {
        MobileAds.fill = false;
    }

    /** The splash, then the advanced settings once the interstitial may show. */
    public static AdvanceSettingActivity openAdvancedSettings(boolean fill) {
        MobileAds.fill = fill;
        Start.launch();
        AdvanceSettingActivity screen = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        // Idles one millisecond past the delay, so the interstitial's wait is strictly over rather
        // than exactly at its edge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdTimer.getInstance().getDelay() + 1));
        return screen;
    }

    /** Main's banner slot once its load is answered. */
    private static View mainBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the banner's load request be answered before its visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        return main.findViewById(R.id.mViewAds);
    }

    @Test
    public void noFillLeavesTheSlotEmptyAndRunsTheActionAtOnce() {
        AdvanceSettingActivity screen = openAdvancedSettings(false);
        NativeAdsMod slot = screen.findViewById(R.id.mNativeAdsLoading);
        assertEquals(0, slot.getChildCount());

        shadowOf(screen).clickMenuItem(android.R.id.home);
        // With no fill, back finishes the screen at once instead of waiting on an interstitial.
        assertTrue(screen.isFinishing());
        // With no fill, Main's banner slot stays hidden.
        assertEquals(View.GONE, mainBanner().getVisibility());
    }

    @Test
    public void filledAdsFillTheSlotAndTheActionRunsAfterTheInterstitial() {
        AdvanceSettingActivity screen = openAdvancedSettings(true);
        NativeAdsMod slot = screen.findViewById(R.id.mNativeAdsLoading);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        assertEquals("Test ad", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.mShimmerFrameLayout).getVisibility());

        // Recorded before back, so a changed show time proves the interstitial was shown.
        long lastShow = AdTimer.getInstance().lastShowTime;
        shadowOf(screen).clickMenuItem(android.R.id.home);
        // With a filled interstitial, back first shows the loading dialog and holds off the
        // finish.
        assertFalse(screen.isFinishing());
        assertTrue(screen.loadingDialog.isShowing());
        // One second of main-looper time lets the interstitial show and its close run the pending
        // back action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(lastShow, AdTimer.getInstance().lastShowTime);
        assertTrue(screen.isFinishing());

        View banner = mainBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, banner.findViewById(R.id.mShimmerFrameLayout).getVisibility());
        assertEquals("Test ad", ((TextView) ((ViewGroup) banner.findViewById(R.id.mAdView)).getChildAt(0)).getText().toString());
    }
}
