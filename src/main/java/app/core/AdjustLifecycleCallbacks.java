/*
 * Passes activity pause and resume events to the Adjust SDK, so its session tracking follows the
 * foreground activity. Every other callback only checks that its arguments are non-null, and none
 * of this runs until the object is registered with an Application.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import app.util.Checks;

public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        // Runs for each activity that pauses, so moving from one activity to the next gives Adjust
        // a pause followed by a resume.
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameterNotNull(activity, "activity");
        // The saved-state bundle must also be non-null.
        Checks.checkParameterNotNull(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Checks.checkParameterNotNull(activity, "activity");
    }
}
