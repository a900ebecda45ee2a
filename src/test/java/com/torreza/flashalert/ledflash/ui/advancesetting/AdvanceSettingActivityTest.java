/*
 * Opens the advanced settings screen over saved prefs and checks that its checkboxes, switches and
 * battery slider show them, that each control writes its pref back, and that CallReceiver reads
 * the normal-mode flag when a call rings. WorkManager is set up for tests so the receiver can
 * enqueue FlashCallWorker_TAG work and the test can count it.
 */
package com.torreza.flashalert.ledflash.ui.advancesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.torreza.flashalert.ledflash.receiver.CallReceiver;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ActivityAdvancedSettingBinding;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class AdvanceSettingActivityTest {
    @Test
    public void settingsShowAndSaveTheirPrefsAndTheCallPathReadsThem() throws Exception {
        Start.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        SharedPreferences prefs = app.getSharedPreferences("flash_setting", 0);
        // Only silent, battery saver, its value and incoming-call flash are written; the asserted
        // states of normal, vibrate and use-phone come from what is read when those keys are
        // absent.
        prefs.edit().putBoolean("flash_mode_silent", false).putBoolean("flash_battery_save", true)
                .putInt("flash_battery_save_value", 30).putBoolean("flash_active_on_incoming_call", true).commit();
        AdvanceSettingActivity screen = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        ActivityAdvancedSettingBinding b = (ActivityAdvancedSettingBinding) screen.getBinding();
        assertTrue(b.mChbNormal.isChecked() && !b.mChbSilent.isChecked() && b.mChbVibrate.isChecked());
        assertTrue(!b.mSwitchUsePhone.isChecked() && b.mSwitchBatterySave.isChecked());
        assertEquals(30, b.mPageSliderBattery.getProgress());
        // The label is the slider value followed by a space and a percent sign.
        assertEquals("30 %", b.mTvValue.getText().toString());

        b.mChbSilent.performClick();
        b.mChbVibrate.performClick();
        b.mSwitchUsePhone.performClick();
        assertTrue(prefs.getBoolean("flash_mode_silent", false));
        assertFalse(prefs.getBoolean("flash_mode_vibrate", true));
        assertTrue(prefs.getBoolean("flash_when_using_phone", false));
        // The battery slider stores its progress as the percent unchanged: 40 is saved as 40 and
        // shown as "40 %".
        IncomingActivityTest.drag(b.mPageSliderBattery, 40);
        assertEquals(40, prefs.getInt("flash_battery_save_value", 0));
        assertEquals("40 %", b.mTvValue.getText().toString());
        // Use-phone and battery saver are turned off here so neither can block the ring below.
        b.mSwitchUsePhone.performClick();
        b.mSwitchBatterySave.performClick();
        assertFalse(prefs.getBoolean("flash_battery_save", true));

        // A ring in the normal ringer mode flashes only while "normal" is checked.
        Intent ringing = new Intent().putExtra("state", "RINGING");
        // The receiver is called directly, so no broadcast delivery is involved; unchecking normal
        // must leave no work and checking it again must give one.
        WorkManager work = WorkManager.getInstance(app);
        b.mChbNormal.performClick();
        new CallReceiver().onReceive(app, ringing);
        assertTrue(work.getWorkInfosByTag("FlashCallWorker_TAG").get().isEmpty());
        b.mChbNormal.performClick();
        new CallReceiver().onReceive(app, ringing);
        assertEquals(1, work.getWorkInfosByTag("FlashCallWorker_TAG").get().size());
    }
}
