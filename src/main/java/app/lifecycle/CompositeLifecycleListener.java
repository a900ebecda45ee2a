/*
 * Fans Glide lifecycle events (start, stop and destroy) out to a set of TrackedTarget objects. The
 * set is backed by a WeakHashMap, so a target is held only weakly and drops out once nothing else
 * refers to it. Callers register by adding to listeners directly.
 */
package app.lifecycle;

import app.helpers.SnapshotUtil;
import com.bumptech.glide.manager.LifecycleListener;
import app.target.TrackedTarget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class CompositeLifecycleListener implements LifecycleListener {
    /**
     * Being a set, it collapses a target added twice, so each target gets one call per event.
     */
    public final Set<TrackedTarget> listeners =
            Collections.newSetFromMap(new WeakHashMap<TrackedTarget, Boolean>());

    // Each callback iterates over a copy of the set.
    @Override
    public void onStart() {
        // Looping over a snapshot lets a target add or remove entries during its own callback
        // without a ConcurrentModificationException on the live set.
        for (TrackedTarget lifecycleListener :
                (ArrayList<TrackedTarget>) SnapshotUtil.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (TrackedTarget lifecycleListener :
                (ArrayList<TrackedTarget>) SnapshotUtil.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (TrackedTarget lifecycleListener :
                (ArrayList<TrackedTarget>) SnapshotUtil.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }
}
