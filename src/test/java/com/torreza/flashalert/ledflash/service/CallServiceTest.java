/*
 * Creates CallService directly and checks that it runs in the foreground with an ongoing
 * notification, blinks the torch with the saved 50 ms timings, and stops itself and the blinking
 * when the flash_off broadcast arrives.
 */
package com.torreza.flashalert.ledflash.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import flash.TorchRecorder;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    @Test
    public void startedServiceShowsItsNotificationAndBlinksUntilFlashOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TorchRecorder torch = TorchRecorder.install(context);
        AppPrefs.prefs = context.getSharedPreferences("flash_setting", 0);
        AppPrefs.prefs.edit().putInt("flash_call_on", 50).putInt("flash_call_off", 50).commit();

        ServiceController<CallService> service = Robolectric.buildService(CallService.class).create();
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Blinking is not done by the end of create, so the test waits for it before sending the
        // stop broadcast.
        torch.awaitBlink();

        context.sendBroadcast(new Intent("flash_off"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        // The switch count is taken 200 ms after destroy and compared 300 ms later; at 50 ms on
        // and 50 ms off, blinking still running would add switches in that gap.
        Thread.sleep(200);
        int switches = torch.modes.size();
        Thread.sleep(300);
        assertEquals(switches, torch.modes.size());
        assertTrue(torch.blinked());
    }
}
