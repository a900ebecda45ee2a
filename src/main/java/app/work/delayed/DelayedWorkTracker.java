/*
 * Holds GreedyScheduler's pending delayed-start runnables, keyed by work spec id, together with
 * the RunnableScheduler that posts and cancels them.
 */
package app.work.delayed;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final int DEFAULT_ID = 0;
    public final GreedyScheduler scheduler;
    public final RunnableScheduler runnableScheduler;
    /**
     * Each id maps to at most one posted runnable: schedule replaces an entry and cancel removes
     * it.
     */
    public final HashMap runnables = new HashMap();

    static {
        Logger.tagWithPrefix("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, RunnableScheduler handlerScheduler) {
        this.scheduler = greedyScheduler;
        this.runnableScheduler = handlerScheduler;
    }
}
