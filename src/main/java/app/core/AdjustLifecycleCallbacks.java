package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import app.util.DragHelperCallback;

/**
 * Registered on the Application so Adjust sees every activity's resume and pause, which it uses to
 * track sessions. The other callbacks only check their arguments.
 */
public final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
        Adjust.onPause();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
        Adjust.onResume();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The check throws if outState is null, not just activity.
        DragHelperCallback.checkParameterNotNull(activity, "activity");
        DragHelperCallback.checkParameterNotNull(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        DragHelperCallback.checkParameterNotNull(activity, "activity");
    }
}
