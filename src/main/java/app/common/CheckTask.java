/*
 * Each run() takes the ActivityManager from BaseApplication.instance and hands it to
 * AnrDetector.checkForAnr. The kind argument is ignored, so every instance does the same poll.
 */
package app.common;

import android.app.ActivityManager;
import android.content.Context;

import app.anr.AnrDetector;

import com.torreza.flashalert.ledflash.base.BaseApplication;

/**
 * One poll of AnrDetector against the system's list of processes in an error state.
 */
public final class CheckTask implements Runnable {
    public CheckTask(int kind) {
    }

    @Override
    public void run() {
        AnrDetector.checkForAnr((ActivityManager) BaseApplication.instance.getSystemService(Context.ACTIVITY_SERVICE));
    }
}
