/*
 * Covers the SMS and app-notification flash paths end to end: the user turns them on and sets
 * timings on their screens, the listener receives a posted notification, and the worker enqueued
 * for it blinks the torch, while a shake cancels a pending one. setUp marks the listener service
 * as enabled, makes one package the default SMS app, adds an accelerometer and routes WorkManager
 * workers into a queue the tests run by hand. The last test checks that ringer mode, battery saver
 * and screen-in-use settings drop notifications before any worker is queued.
 */
package com.torreza.flashalert.ledflash.service;

import static com.torreza.flashalert.ledflash.ui.incoming.IncomingActivityTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowTelephony;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.binding.SmsBinding;
import databinding.ActivityNotificationBinding;
import flash.TorchRecorder;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class NotificationFlashTest {
    final Application app = RuntimeEnvironment.getApplication();
    /** The workers WorkManager has started and that have not run yet. */
    final ConcurrentLinkedQueue<Runnable> workers = new ConcurrentLinkedQueue<>();
    TorchRecorder torch;
    /**
     * Created for each test and given notifications directly through onNotificationPosted.
     */
    NotificationListenService listener;

    @Before
    public void setUp() {
        torch = TorchRecorder.install(app);
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setExecutor(workers::add).setTaskExecutor(new SynchronousExecutor()).build());
        AppPrefs.prefs = app.getSharedPreferences("flash_setting", 0);
        // Posts from this package are the ones the SMS test expects to take the SMS path.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        // Writes the listener's flattened component to the secure setting Android reads to list
        // enabled notification listeners.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListenService.class).flattenToString());
        // Without an accelerometer the shake option would have no sensor for shake() to send
        // events from.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        listener = Robolectric.buildService(NotificationListenService.class).create().get();
    }

    /** Opens the home tab option view and returns the screen it starts. */
    <T extends Activity> T openFromHome(int view, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(view).performClick();
        // The screen is built from the intent the home click started, so it gets the same extras a
        // real launch would.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A notification that app posts, as the system hands it to the listener. */
    void post(String app) {
        // Every post uses id 1 and an empty Notification, so only the package name differs between
        // calls.
        StatusBarNotification posted = new StatusBarNotification(app, app, 1, null, 0, 0, 0,
                new Notification(), android.os.Process.myUserHandle(), 0);
        listener.onNotificationPosted(posted);
    }

    void shake() {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        // A reading of 30 m/s² on the x axis is about three times gravity, far beyond a phone at
        // rest.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30, 0, 0}).build());
    }

    List<WorkInfo> work(String tag) throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
    }

    @Test
    public void smsScreenThenAnSmsBlinksAndAShakeCancels() throws Exception {
        SmsBinding screen = openFromHome(R.id.mViewSMS, SMSActivity.class).binding;
        screen.switchOnNotify.performClick();
        screen.switchShake.performClick();
        // If these bars map like the call bars in IncomingActivityTest (0 to 50 ms, blink progress
        // plus one), this is 50 ms on, 50 ms off and two blinks, matching the four switches
        // asserted below.
        drag(screen.seekBarOn, 0);
        drag(screen.seekBarOff, 0);
        drag(screen.seekBarBlink, 1);
        // The first press starts a trial blink and the second stops it; modes is then cleared so
        // only the real SMS's switches are compared.
        screen.testButton.performClick();
        torch.awaitBlink();
        screen.testButton.performClick();
        assertTrue(torch.blinked());
        torch.modes.clear();

        post("com.example.sms");
        workers.poll().run();
        assertEquals(List.of(true, false, true, false), torch.modes);
        // This second SMS's worker is left unrun, so the shake finds it pending and cancels it.
        post("com.example.sms");
        shake();
        assertTrue(work("FlashSMSWorker_TAG").stream().anyMatch(sms -> sms.getState() == WorkInfo.State.CANCELLED));
    }

    @Test
    public void notificationScreenSelectedAppsThenOnlyTheirNotificationsBlink() throws Exception {
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chat, launcher);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mViewNotification).performClick();
        ActivityController<NotificationActivity> notifications =
                Robolectric.buildActivity(NotificationActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        ActivityNotificationBinding screen = notifications.get().binding;
        screen.mSwitchOnNotify.performClick();
        screen.mSwitchShake.performClick();
        drag(screen.mSeekBarON, 0);
        drag(screen.mSeekBarOFF, 0);
        drag(screen.mSeekBarBlink, 1);
        screen.btnTest.performClick();
        torch.awaitBlink();
        screen.btnTest.performClick();
        assertTrue(torch.blinked());

        screen.mViewSelectApp.performClick();
        SelectAppActivity selectApp = Robolectric.buildActivity(SelectAppActivity.class,
                shadowOf(notifications.get()).getNextStartedActivity()).setup().get();
        // The app list fills asynchronously, so the looper is idled until rows appear or five
        // seconds pass.
        for (long end = System.currentTimeMillis() + 5000; selectApp.appList.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        int row = 0;
        // The chat app's row index depends on whatever other packages are listed, so it is found
        // by package name.
        while (!selectApp.appList.get(row).packageName.equals("com.example.chat")) {
            row++;
        }
        assertNotNull(selectApp.appList.get(row).icon);
        selectApp.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        selectApp.findViewById(R.id.mViewApply).performClick();
        // Apply ends by finishing the screen, which may take queued work, so the loop idles until
        // isFinishing or five seconds pass.
        for (long end = System.currentTimeMillis() + 5000; !selectApp.isFinishing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("com.example.chat"), AppPrefs.getSelectedApps());
        // Pausing and resuming makes the screen show the saved selection again; the label ends
        // with the count, here ( 1 ).
        notifications.pause().resume();
        assertTrue(screen.mTvSelectApp.getText().toString().endsWith("( 1 )"));
        torch.modes.clear();

        // A post from an unselected package must enqueue nothing, so after the chat worker runs
        // the queue is empty.
        post("com.example.other");
        post("com.example.chat");
        workers.poll().run();
        assertEquals(List.of(true, false, true, false), torch.modes);
        assertTrue(workers.isEmpty());
        post("com.example.chat");
        shake();
        assertTrue(work("FlashNotifyWorker_TAG").stream().anyMatch(notify -> notify.getState() == WorkInfo.State.CANCELLED));
    }

    @Test
    public void ringerModeBatterySaverAndScreenInUseKeepNotificationsDark() {
        // The first post is blocked by the silent ringer with flash_mode_silent off, the second by
        // battery saver at 14 of 100, the third by a lit screen with flash_when_using_phone on.
        AppPrefs.prefs.edit().putBoolean("flash_active_on_notify", true).putBoolean("flash_mode_silent", false)
                .putStringSet("selected_apps", Set.of("com.example.chat")).commit();
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        post("com.example.chat");
        AppPrefs.prefs.edit().putBoolean("flash_mode_silent", true).putBoolean("flash_battery_save", true).commit();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 14).putExtra(BatteryManager.EXTRA_SCALE, 100));
        post("com.example.chat");
        AppPrefs.prefs.edit().putBoolean("flash_battery_save", false).putBoolean("flash_when_using_phone", true).commit();
        shadowOf(app.getSystemService(PowerManager.class)).turnScreenOn(true);
        post("com.example.chat");
        // An empty queue after three posts shows each was dropped before any worker was enqueued.
        assertTrue(workers.isEmpty());

        shadowOf(app.getSystemService(PowerManager.class)).turnScreenOn(false);
        post("com.example.chat");
        // With the screen off no setting blocks, so the fourth post queues exactly one worker.
        assertEquals(1, workers.size());
    }
}
