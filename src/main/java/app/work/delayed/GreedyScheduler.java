package app.work.delayed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.handler.HandlerScheduler;
import app.tasks.DispatchRunnable;
import app.work.Configuration;
import app.work.Constraints;
import app.work.Logger;
import app.work.WorkState;
import app.work.constraints.WorkConstraintsCallback;
import app.work.constraints.WorkConstraintsTracker;
import app.work.impl.ExecutionListener;
import app.work.impl.Scheduler;
import app.work.impl.StartStopToken;
import app.work.impl.WorkManagerImpl;
import app.work.model.StartStopTokens;
import app.work.model.Trackers;
import app.work.model.WorkGenerationalId;
import app.work.model.WorkSpec;
import app.work.model.WorkSpecIds;
import app.work.utils.ProcessUtils;
import app.work.utils.StopWorkRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * Starts work in-process: due work without constraints starts at once, work that is not yet due is
 * posted with a delay, and work with constraints is handed to the constraints tracker.
 */
public final class GreedyScheduler implements Scheduler, WorkConstraintsCallback, ExecutionListener {

    public final Context context;
    public final WorkManagerImpl workManager;

    public final WorkConstraintsTracker constraintsTracker;

    /**
     * Null until first needed, then cached. Both schedule and cancel do nothing outside the app's
     * default process.
     */
    public Boolean inDefaultProcess;

    public final Object lock;

    /**
     * Work specs currently being watched for constraints. This set is only read or changed while
     * holding lock.
     */
    public final HashSet constrainedWorkSpecs = new HashSet();

    public final StartStopTokens startStopTokens = new StartStopTokens(4);

    public final DelayedWorkTracker delayedWorkTracker;

    /**
     * Makes sure this scheduler is added as an execution listener only once, whichever of schedule
     * or cancel runs first.
     */
    public boolean registeredExecutionListener;

    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }

    public GreedyScheduler(Context context, Configuration configuration, Trackers trackers, WorkManagerImpl workManager) {
        this.context = context;
        this.workManager = workManager;
        this.constraintsTracker = new WorkConstraintsTracker(trackers, this);
        this.delayedWorkTracker = new DelayedWorkTracker(this, configuration.runnableScheduler);
        this.lock = new Object();
    }

    @Override
    public final void cancel(String workSpecId) {
        Boolean inProcess = this.inDefaultProcess;
        WorkManagerImpl workManager = this.workManager;
        if (inProcess == null) {
            this.inDefaultProcess = Boolean.valueOf(ProcessUtils.isDefaultProcess(this.context, workManager.configuration));
        }
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().getClass();
            return;
        }
        if (!this.registeredExecutionListener) {
            workManager.processor.addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        Logger.get().getClass();
        DelayedWorkTracker delayedWorkTracker = this.delayedWorkTracker;
        if (delayedWorkTracker != null) {
            // Drops any delayed start so a cancelled spec is not started later by the handler.
            Runnable runnable = (Runnable) delayedWorkTracker.runnables.remove(workSpecId);
            if (runnable != null) {
                ((Handler) delayedWorkTracker.runnableScheduler.handler).removeCallbacks(runnable);
            }
        }
        // Every token held for this id is stopped, covering all of its generations.
        for (StartStopToken token : (List<StartStopToken>) this.startStopTokens.removeAll(workSpecId)) {
            workManager.taskExecutor.executeOnTaskThread(new StopWorkRunnable(workManager, token, false));
        }
    }

    @Override
    public final boolean hasLimitedSchedulingSlots() {
        return false;
    }

    @Override
    public final void schedule(WorkSpec... workSpecs) {
        if (this.inDefaultProcess == null) {
            this.inDefaultProcess = Boolean.valueOf(ProcessUtils.isDefaultProcess(this.context, this.workManager.configuration));
        }
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().getClass();
            return;
        }
        if (!this.registeredExecutionListener) {
            this.workManager.processor.addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        HashSet constrainedSpecs = new HashSet();
        HashSet constrainedIds = new HashSet();
        for (WorkSpec spec : workSpecs) {
            WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(spec);
            // A spec that already holds a token for this generation is left as it is.
            if (!this.startStopTokens.contains(generationalId)) {
                long nextRunTime = spec.calculateNextRunTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Specs in any state other than ENQUEUED are ignored.
                if (spec.state == WorkState.ENQUEUED) {
                    if (currentTimeMillis < nextRunTime) {
                        // Not due yet: post it to run once its start time is reached.
                        DelayedWorkTracker delayedWorkTracker = this.delayedWorkTracker;
                        if (delayedWorkTracker != null) {
                            HashMap runnables = delayedWorkTracker.runnables;
                            // Any earlier pending runnable for this id is removed first, so a spec
                            // is never posted twice.
                            Runnable runnable = (Runnable) runnables.remove(spec.id);
                            HandlerScheduler handlerScheduler = delayedWorkTracker.runnableScheduler;
                            if (runnable != null) {
                                ((Handler) handlerScheduler.handler).removeCallbacks(runnable);
                            }
                            DispatchRunnable dispatchRunnable = new DispatchRunnable(delayedWorkTracker, 7, spec);
                            runnables.put(spec.id, dispatchRunnable);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // The delay is worked out again just before posting. If that time has
                            // already passed, the delay is zero or negative and the handler runs
                            // it as soon as possible.
                            long delay = spec.calculateNextRunTime() - currentTimeMillis2;
                            ((Handler) handlerScheduler.handler).postDelayed(dispatchRunnable, delay);
                        }
                    } else if (spec.hasConstraints()) {
                        Constraints constraints = spec.constraints;
                        // Specs that need the device to be idle or have content URI triggers are
                        // only logged and not tracked here.
                        if (constraints.requiresDeviceIdle || !((Collection) constraints.contentUriTriggers).isEmpty()) {
                            Logger logger = Logger.get();
                            spec.toString();
                            logger.getClass();
                        } else {
                            constrainedSpecs.add(spec);
                            constrainedIds.add(spec.id);
                        }
                    } else if (!this.startStopTokens.contains(WorkSpecIds.generationalIdOf(spec))) {
                        Logger.get().getClass();
                        WorkManagerImpl workManager = this.workManager;
                        StartStopTokens startStopTokens = this.startStopTokens;
                        startStopTokens.getClass();
                        workManager.startWork(startStopTokens.tokenFor(WorkSpecIds.generationalIdOf(spec)), null);
                    }
                }
            }
        }
        // Tracked specs are added under lock, and the tracker is always given the whole set, not
        // just the new specs.
        synchronized (this.lock) {
            if (!constrainedSpecs.isEmpty()) {
                TextUtils.join(",", constrainedIds);
                Logger.get().getClass();
                this.constrainedWorkSpecs.addAll(constrainedSpecs);
                this.constraintsTracker.replace(this.constrainedWorkSpecs);
            }
        }
    }

    @Override
    public final void onAllConstraintsMet(ArrayList list) {
        for (WorkSpec spec : (ArrayList<WorkSpec>) list) {
            WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(spec);
            Logger logger = Logger.get();
            generationalId.toString();
            logger.getClass();
            StartStopToken token = this.startStopTokens.remove(generationalId);
            if (token != null) {
                WorkManagerImpl workManager = this.workManager;
                workManager.taskExecutor.executeOnTaskThread(new StopWorkRunnable(workManager, token, false));
            }
        }
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        // The finished generation's token is released, so a later schedule call can start it
        // again.
        this.startStopTokens.remove(id);
        synchronized (this.lock) {
            for (WorkSpec spec : (HashSet<WorkSpec>) this.constrainedWorkSpecs) {
                if (!WorkSpecIds.generationalIdOf(spec).equals(id)) {
                    continue;
                }
                Logger logger = Logger.get();
                Objects.toString(id);
                logger.getClass();
                this.constrainedWorkSpecs.remove(spec);
                this.constraintsTracker.replace(this.constrainedWorkSpecs);
                // Stop after the first match, because removing from the set and then continuing
                // the same iteration would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public final void onAllConstraintsNotMet(List list) {
        for (WorkSpec spec : (List<WorkSpec>) list) {
            WorkGenerationalId generationalId = WorkSpecIds.generationalIdOf(spec);
            StartStopTokens startStopTokens = this.startStopTokens;
            if (!startStopTokens.contains(generationalId)) {
                Logger logger = Logger.get();
                generationalId.toString();
                logger.getClass();
                StartStopToken token = startStopTokens.tokenFor(generationalId);
                this.workManager.startWork(token, null);
            }
        }
    }
}
