/*
 * Drives the try-it screen and the help overlay. Test on try-it must start the dialing screen,
 * which is built by hand so a torch recorder can watch it blink before it is closed. Close on
 * try-it must finish it. On the help overlay, both its Test text and a raw touch must finish it.
 */
package com.torreza.flashalert.ledflash.ui.tryit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.dialing.DialingActivity;
import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import flash.TorchRecorder;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class TryItActivityTest {
    // J15: try-it's Test opens the simulated incoming call, which blinks the torch until its Close
    // closes it, and try-it's Close closes try-it; the help overlay closes on its Test text and on
    // a tap anywhere.
    @Test
    public void tryItAndHelpButtonsDoWhatTheirCodeSays() throws Exception {
        Activity tryIt = Start.open(new Intent(RuntimeEnvironment.getApplication(), TryItActivity.class));
        tryIt.findViewById(R.id.mTvTest).performClick();
        Intent dialing = Start.next();
        assertEquals(DialingActivity.class.getName(), dialing.getComponent().getClassName());
        // Installed before the dialing screen is set up, so the camera with a flash already exists
        // and the recorder hears every torch change from the start.
        TorchRecorder torch = TorchRecorder.install(tryIt);
        ActivityController<DialingActivity> preview = Robolectric.buildActivity(DialingActivity.class, dialing).setup();
        // Blocks for up to 3 s of real time, since the blink runs on its own thread; blinked()
        // gives the final answer later.
        torch.awaitBlink();
        preview.get().findViewById(R.id.mImgClose).performClick();
        preview.pause();
        assertTrue(preview.get().isFinishing());
        assertTrue(torch.blinked());
        tryIt.findViewById(R.id.mImgClose).performClick();
        assertTrue(tryIt.isFinishing());

        Activity help = Start.open(new Intent(RuntimeEnvironment.getApplication(), ActivityHelp.class));
        help.findViewById(R.id.mTvTest).performClick();
        assertTrue(help.isFinishing());
        ActivityHelp overlay = (ActivityHelp) Start.open(new Intent(RuntimeEnvironment.getApplication(), ActivityHelp.class));
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP at (10, 10) on the overlay's root stands for a tap anywhere; its down and
        // up times are both now.
        overlay.getBinding().getRoot().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertTrue(overlay.isFinishing());
    }
}
