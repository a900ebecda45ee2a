/*
 * Starts the app as a launcher tap would and walks through the screens it opens by itself. launch
 * resets static preference state, sets up WorkManager and an ANDROID_ID, then opens the launcher
 * activity. open takes any activity through its lifecycle, runs queued main-thread work and prints
 * its texts. next polls for the latest started intent, and follow repeats open over next until
 * nothing more starts.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: the host's part under Robolectric and no more. Robolectric creates the Application
 * from the manifest; this initializes WorkManager (the manifest's initializer does not run here),
 * launches the manifest's launcher activity, follows each activity that the app starts by itself
 * and prints each screen's class and visible texts. Run by `mvn -q test -Pstart`; with
 * -Dstart.language=CODE the app starts as if that language had been chosen before.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Read as a JVM system property; when it is absent, the app starts as a fresh install.
        String language = System.getProperty("start.language");
        if (language != null) {
            chooseLanguage(language);
        }
        follow(launch());
    }

    /** What a user's earlier first-run language choice leaves behind: the two "config" values. */
    public static void chooseLanguage(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("language", code).putInt("user_setting_language", 1).commit();
    }

    /** Opens the manifest's launcher activity, as the home screen would. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        // Done before the activity opens, since the app's WorkManager calls need an initialized
        // instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // A device always has an ANDROID_ID; Robolectric's settings start empty.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c1d2e3f4a5b");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher match is taken; if there is none, get(0) throws and the launch fails.
        ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        // The explicit class name is what open reads to load the activity class.
        return open(intent.setClassName(launcher.packageName, launcher.name));
    }

    /**
     * A new process: the app's static preference holders start empty (in a test JVM they outlive
     * the previous test's application).
     */
    public static void newProcess() {
        config.AppPrefs.preferences = null;
        prefs.AppPrefs.prefs = null;
    }

    /** Creates, starts and shows the activity that intent names, then prints it. */
    public static Activity open(Intent intent) {
        try {
            // A class that is not an Activity fails here with ClassCastException; an unknown class
            // becomes an AssertionError, which fails the test.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // 100 ms of simulated time lets posts delayed during creation run before the screen is
            // printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            print(activity);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens each activity that the app starts by itself, until none follows; returns the last. */
    public static Activity follow(Activity activity) {
        for (Intent next = next(); next != null; next = next()) {
            // An implicit intent, such as a settings action, is only printed, since it opens
            // nothing in the app.
            if (next.getComponent() == null) {
                System.out.println("[outside the app] " + next.getAction());
            } else {
                activity = open(next);
            }
        }
        return activity;
    }

    /**
     * The activity that the app started last and that is not opened yet, waiting up to 10 s (the
     * splash loads for about 3 s).
     */
    public static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        // Each pass runs the main looper's pending work, then sleeps 50 ms of real time so
        // background threads can post; 10 s allows about 200 passes.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if nothing had started, which also stops follow.
                return null;
            }
        }
        return null;
    }

    public static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("[screen] " + activity.getClass().getName() + " " + texts);
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static void texts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
        // whole.
        if (!view.isShown()) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels are listed; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
