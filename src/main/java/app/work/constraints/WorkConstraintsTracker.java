/*
 * Re-checks a replaceable set of WorkManager work specs whenever battery, network or storage state
 * changes. replace swaps the set and subscribes to or unsubscribes from all four trackers; each
 * tracker change then calls onConstraintChanged, which splits the current set using the androidx
 * checker and notifies the callback. Both methods are synchronized on this object, so a change
 * report never sees a half-replaced set.
 */
package app.work.constraints;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Watches a set of work specs through WorkManager's constraint trackers. Each replace, and each
 * change a tracker reports while specs are watched, tells the callback which specs now have all
 * constraints met and which do not.
 */
public final class WorkConstraintsTracker implements ConstraintListener {
    public final ConstraintTracker[] trackers;
    public final androidx.work.impl.constraints.WorkConstraintsTracker checker;
    public final WorkConstraintsCallback callback;
    public ArrayList workSpecs = new ArrayList();

    public WorkConstraintsTracker(Trackers trackers, WorkConstraintsCallback callback) {
        this.trackers = new ConstraintTracker[]{trackers.getBatteryChargingTracker(), trackers.getBatteryNotLowTracker(),
                trackers.getNetworkStateTracker(), trackers.getStorageNotLowTracker()};
        this.checker = new androidx.work.impl.constraints.WorkConstraintsTracker(trackers);
        this.callback = callback;
    }

    public synchronized void replace(Collection specs) {
        // The input is copied, so later changes to the caller's collection are not seen until the
        // next replace.
        workSpecs = new ArrayList(specs);
        for (ConstraintTracker tracker : trackers) {
            if (workSpecs.isEmpty()) {
                tracker.removeListener(this);
            } else {
                tracker.addListener(this);
            }
        }
        // Evaluates at once instead of waiting for a tracker change; the state argument is never
        // read, so null is fine, and an empty set reports nothing.
        onConstraintChanged(null);
    }

    @Override
    public synchronized void onConstraintChanged(Object state) {
        ArrayList met = new ArrayList();
        ArrayList notMet = new ArrayList();
        // Each spec lands in exactly one of the two lists.
        for (Object spec : workSpecs) {
            (checker.areAllConstraintsMet((WorkSpec) spec) ? met : notMet).add(spec);
        }
        if (!met.isEmpty()) {
            callback.onAllConstraintsMet(met);
        }
        if (!notMet.isEmpty()) {
            callback.onAllConstraintsNotMet(notMet);
        }
    }
}
