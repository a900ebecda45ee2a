/*
 * A posted runnable that hands a work spec back to the tracker's scheduler when it fires.
 */
package app.tasks;

import androidx.work.impl.model.WorkSpec;

import app.work.delayed.DelayedWorkTracker;

/**
 * Posted by GreedyScheduler for work that is not due yet: once due, the spec is handed to the
 * scheduler again.
 */
public final class DispatchRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    /**
     * kind is not stored.
     */
    public DispatchRunnable(DelayedWorkTracker tracker, int kind, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        // The tracker's scheduler field is read when the runnable runs, on whatever thread runs
        // it.
        tracker.scheduler.schedule(workSpec);
    }
}
