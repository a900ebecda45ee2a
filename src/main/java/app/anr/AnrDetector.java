/*
 * Detects a not-responding state for the current process by scanning the activity manager's list
 * of processes in error. When an entry for this uid matches, it captures the main thread's stack,
 * serializes the frames into a JSON array string, and saves that as an InstrumentReport. The text
 * of the last saved stack is kept in a static field, so repeated checks during one hang produce
 * one report. Any throwable goes to CrashShield, and once CrashShield marks the class as crashing,
 * later calls return at once.
 */
package app.anr;

import app.common.CheckTask;
import app.common.InstrumentUtils;
import app.crash.CrashShield;
import app.instrument.InstrumentReport;
import app.util.Checks;

import android.app.ActivityManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {
    /**
     * Captured once when the class loads and compared with each error entry's uid, so entries that
     * belong to other processes in the same list are skipped.
     */
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Holds the JSON text of the most recent reported stack. Each new stack is compared against it
     * before saving, so the same frozen stack seen on consecutive checks is saved only once.
     */
    public static String lastStackTrace = "";

    public static final CheckTask recentStacks = new CheckTask(15);

    public static void checkForAnr(ActivityManager am) {
        // After CrashShield has flagged this class, the check exits before touching the activity
        // manager.
        if (CrashShield.isObjectCrashing(AnrDetector.class)) {
            return;
        }
        try {
            // The list can be null when no process is in an error state, which is why the loop
            // below is guarded.
            List<ActivityManager.ProcessErrorStateInfo> list = am.getProcessesInErrorState();

            if (list != null) {
                for (ActivityManager.ProcessErrorStateInfo it : list) {
                    // Condition 2 means the process is not responding.
                    if (it.condition != 2 || it.uid != uid) {
                        continue;
                    }

                    // The main looper's thread is the UI thread, so its stack at this moment shows
                    // where the app is blocked.
                    Thread mainThread = Looper.getMainLooper().getThread();
                    Checks.checkNotNullWithSuffix(mainThread, "getMainLooper().thread");
                    StackTraceElement[] stackTrace = mainThread.getStackTrace();
                    String shortMsg;
                    String stackTraceString;

                    JSONArray stackTraceJSON = new JSONArray();

                    Checks.checkNotNullWithSuffix(stackTrace, "stackTrace");
                    for (StackTraceElement line : stackTrace) {
                        stackTraceJSON.put(line.toString());
                    }
                    stackTraceString = stackTraceJSON.toString();

                    // A stack equal to the last one is skipped. A new stack is saved only if the
                    // main thread also passes isAppThread, and lastStackTrace changes only then,
                    // so a rejected stack is checked again on the next call.
                    if (!Checks.equalsSafe(stackTraceString, lastStackTrace)) {
                        if (InstrumentUtils.isAppThread(mainThread)) {
                            lastStackTrace = stackTraceString;
                            shortMsg = it.shortMsg;
                            new InstrumentReport(shortMsg, stackTraceString).save();
                        }
                    }
                }
            }
        } catch (Throwable t) {
            CrashShield.handleThrowable(AnrDetector.class, t);
        }
    }
}
