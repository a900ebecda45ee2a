/*
 * Sends phone-state broadcasts to the app and checks the incoming-call flash: a ring enqueues work
 * tagged FlashCallWorker_TAG that switches the torch with the saved on, off and blink values,
 * going off hook cancels it, and ringer mode, battery saver and screen-in-use settings stop any
 * work being enqueued. WorkManager gets an executor that only queues workers, so each test decides
 * when a worker runs by polling the queue, while the synchronous task executor keeps WorkInfo
 * queries up to date at once. The prefs written in setUp are the baseline each test edits.
 */
package com.torreza.flashalert.ledflash.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import flash.TorchRecorder;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverTest {
    final Application app = RuntimeEnvironment.getApplication();
    /** The workers WorkManager has started and that have not run yet. */
    final ConcurrentLinkedQueue<Runnable> workers = new ConcurrentLinkedQueue<>();
    TorchRecorder torch;

    @Before
    public void setUp() {
        // The recorder's modes list is what the blink assertions compare against.
        torch = TorchRecorder.install(app);
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(workers::add).setTaskExecutor(new SynchronousExecutor()).build());
        AppPrefs.prefs = app.getSharedPreferences("flash_setting", 0);
        // Two blinks at 20 ms on and 20 ms off give the four switches on, off, on, off asserted in
        // the first test.
        AppPrefs.prefs.edit().putBoolean("flash_active_on_incoming_call", true)
                .putInt("flash_call_on", 20).putInt("flash_call_off", 20).putInt("flash_call_blink", 2).commit();
    }

    void phone(String state) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        // Idling the main looper delivers the broadcast before the caller looks at the worker
        // queue or WorkInfos.
        shadowOf(Looper.getMainLooper()).idle();
    }

    List<WorkInfo> calls() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("FlashCallWorker_TAG").get();
    }

    @Test
    public void ringingBlinksWithTheSavedTimingsAndAnsweringCancels() throws Exception {
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // The worker runs here on the test thread, and the assertion after it relies on every
        // switch being recorded by the time run returns.
        workers.poll().run();
        assertEquals(List.of(true, false, true, false), torch.modes);

        phone(TelephonyManager.EXTRA_STATE_RINGING);
        // The second ring's worker is never run, so it is still pending when the off-hook state
        // cancels it.
        phone(TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertTrue(calls().stream().anyMatch(call -> call.getState() == WorkInfo.State.CANCELLED));
    }

    @Test
    public void ringerModeBatterySaverAndScreenInUseKeepTheFlashOff() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        // The three rings below are each held back by one setting: vibrate mode with
        // flash_mode_vibrate off, then a battery at 14 of 100 with battery saver on, then a lit
        // screen with flash_when_using_phone on.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        AppPrefs.prefs.edit().putBoolean("flash_mode_vibrate", false).commit();
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        AppPrefs.prefs.edit().putBoolean("flash_mode_vibrate", true).putBoolean("flash_battery_save", true).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 14).putExtra(BatteryManager.EXTRA_SCALE, 100));
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        AppPrefs.prefs.edit().putBoolean("flash_battery_save", false).putBoolean("flash_when_using_phone", true).commit();
        shadowOf(app.getSystemService(PowerManager.class)).turnScreenOn(true);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(calls().isEmpty());

        // With the screen off nothing blocks the ring, so exactly one call work appears, showing
        // the earlier rings were dropped rather than queued.
        shadowOf(app.getSystemService(PowerManager.class)).turnScreenOn(false);
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertEquals(1, calls().size());
    }
}
