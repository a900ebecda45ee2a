/*
 * Drives the incoming-call screen opened from the home tab: the switch stores
 * flash_active_on_incoming_call, the three seek bars store on time, off time and blink count, the
 * test button starts and stops a trial blink, and a reopened screen shows the stored values. drag
 * is shared with other tests to set a bar the way a user's release would.
 */
package com.torreza.flashalert.ledflash.ui.incoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.databinding.ActivityIncomingBinding;
import flash.TorchRecorder;
import prefs.AppPrefs;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class IncomingActivityTest {
    /** A drag of the bar to progress, as the user's release ends it. */
    public static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, and the screens' values are saved
        // by the time drag returns, so the listener is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    @Test
    public void switchSeekBarsAndTestButton() throws Exception {
        Start.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        TorchRecorder torch = TorchRecorder.install(app);
        // Phone-state and camera permissions are granted before the screen opens, so turning the
        // switch on does not wait on a permission result.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mViewIncoming).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<IncomingActivity> screen = Robolectric.buildActivity(IncomingActivity.class, next).setup();
        ActivityIncomingBinding binding = screen.get().binding;

        binding.flashSwitch.performClick();
        // Idling 1.5 s of looper time runs anything the click posted with a delay before the pref
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(AppPrefs.getBoolean("flash_active_on_incoming_call"));
        binding.flashSwitch.performClick();
        assertFalse(AppPrefs.getBoolean("flash_active_on_incoming_call"));

        drag(binding.seekBarOn, 0);
        drag(binding.seekBarOff, 1);
        drag(binding.seekBarBlink, 4);
        // The stored values trace the mapping: on progress 0 gives 50 ms and off progress 1 gives
        // 100 ms (50 ms per step plus 50), and blink progress 4 gives 5 (progress plus one).
        assertEquals(50, (int) AppPrefs.getInt(0, "flash_call_on"));
        assertEquals(100, (int) AppPrefs.getInt(0, "flash_call_off"));
        assertEquals(5, (int) AppPrefs.getInt(0, "flash_call_blink"));

        binding.btnTest.performClick();
        torch.awaitBlink();
        binding.btnTest.performClick();
        assertTrue(torch.blinked());
        // After the second press the button label is back to the flash-test text.
        assertEquals(app.getString(R.string.string_home_flash_test), binding.btnTest.getText().toString());

        screen.pause().stop().destroy();
        // Built without an intent, the new screen can only get progress 4 and "5 ..." from the
        // saved prefs.
        ActivityIncomingBinding reopened = Robolectric.buildActivity(IncomingActivity.class).setup().get().binding;
        assertEquals(4, reopened.seekBarBlink.getProgress());
        assertEquals("5 " + app.getString(R.string.string_home_flash_blink_times), reopened.tvBlinkValue.getText().toString());
    }
}
