/*
 * An in-process WorkManager scheduler that starts enqueued work directly, and only in the app's
 * default process. schedule sorts each spec that has no token yet: work not yet due is posted
 * through DelayedWorkTracker, constrained work goes to the WorkConstraintsTracker, and anything
 * else starts at once with a new StartStopToken. The constraint callbacks then start or stop the
 * tracked work. cancel removes pending posts and stops running tokens, and onExecuted drops the
 * token and the tracked spec once the processor reports completion. A token in startStopTokens is
 * what marks a work generation as already started.
 */
package app.work.delayed;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.RunnableScheduler;
import app.tasks.DispatchRunnable;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import app.work.constraints.WorkConstraintsCallback;
import app.work.constraints.WorkConstraintsTracker;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Scheduler;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.StartStopTokens;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.utils.ProcessUtils;
import androidx.work.impl.utils.StopWorkRunnable;
import androidx.work.impl.WorkLauncherImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class GreedyScheduler implements Scheduler, WorkConstraintsCallback, ExecutionListener {

    public final Context context;
    public final WorkManagerImpl workManager;

    public final WorkConstraintsTracker constraintsTracker;

    /**
     * Null until the first schedule or cancel works out whether this is the default process. The
     * answer is then cached, and in any other process every call returns without acting.
     */
    public Boolean inDefaultProcess;

    /**
     * Guards constrainedWorkSpecs, which both schedule and onExecuted change before handing the
     * whole set to the constraints tracker.
     */
    public final Object lock;

    /**
     * Specs currently handed to the constraints tracker. replace is always given this full set,
     * not just the newly added specs.
     */
    public final HashSet constrainedWorkSpecs = new HashSet();

    /**
     * Records which work generations have been started. Each start takes a token from here, and
     * stopping removes it.
     */
    public final StartStopTokens startStopTokens = StartStopTokens.create();

    public final DelayedWorkTracker delayedWorkTracker;

    /**
     * Set once the processor has this object as its execution listener, so the listener is added
     * only once.
     */
    public boolean registeredExecutionListener;

    static {
        Logger.tagWithPrefix("GreedyScheduler");
    }

    public GreedyScheduler(Context context, Configuration configuration, Trackers trackers, WorkManagerImpl workManager) {
        this.context = context;
        this.workManager = workManager;
        this.constraintsTracker = new WorkConstraintsTracker(trackers, this);
        this.delayedWorkTracker = new DelayedWorkTracker(this, configuration.getRunnableScheduler());
        this.lock = new Object();
    }

    @Override
    public final void cancel(String workSpecId) {
        Boolean inProcess = this.inDefaultProcess;
        WorkManagerImpl workManager = this.workManager;
        if (inProcess == null) {
            this.inDefaultProcess = Boolean.valueOf(ProcessUtils.isDefaultProcess(this.context, workManager.getConfiguration()));
        }
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().getClass();
            return;
        }
        // Registering here as well as in schedule lets onExecuted fire even if cancel runs first.
        if (!this.registeredExecutionListener) {
            workManager.getProcessor().addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        Logger.get().getClass();
        DelayedWorkTracker delayedWorkTracker = this.delayedWorkTracker;
        if (delayedWorkTracker != null) {
            // A delayed post that has not fired yet is removed and cancelled, so the work will not
            // start later.
            Runnable runnable = (Runnable) delayedWorkTracker.runnables.remove(workSpecId);
            if (runnable != null) {
                delayedWorkTracker.runnableScheduler.cancel(runnable);
            }
        }
        // Every token held for this id is stopped on the task thread, which stops all running
        // generations of the spec.
        for (StartStopToken token : (List<StartStopToken>) this.startStopTokens.remove(workSpecId)) {
            workManager.getWorkTaskExecutor().executeOnTaskThread(new StopWorkRunnable(workManager.getProcessor(), token, false));
        }
    }

    @Override
    public final boolean hasLimitedSchedulingSlots() {
        return false;
    }

    @Override
    public final void schedule(WorkSpec... workSpecs) {
        if (this.inDefaultProcess == null) {
            this.inDefaultProcess = Boolean.valueOf(ProcessUtils.isDefaultProcess(this.context, this.workManager.getConfiguration()));
        }
        if (!this.inDefaultProcess.booleanValue()) {
            Logger.get().getClass();
            return;
        }
        if (!this.registeredExecutionListener) {
            this.workManager.getProcessor().addExecutionListener(this);
            this.registeredExecutionListener = true;
        }
        HashSet constrainedSpecs = new HashSet();
        HashSet constrainedIds = new HashSet();
        for (WorkSpec spec : workSpecs) {
            WorkGenerationalId generationalId = WorkSpecKt.generationalId(spec);
            // Specs that already hold a token have been started and are skipped, so repeated
            // schedule calls do not start the same work twice.
            if (!this.startStopTokens.contains(generationalId)) {
                long nextRunTime = spec.calculateNextRunTime();
                long currentTimeMillis = System.currentTimeMillis();
                // Only ENQUEUED specs are handled; specs in other states fall through with no
                // action.
                if (spec.state == WorkInfo.State.ENQUEUED) {
                    if (currentTimeMillis < nextRunTime) {
                        // Not due yet: post it to run once its start time is reached.
                        DelayedWorkTracker delayedWorkTracker = this.delayedWorkTracker;
                        if (delayedWorkTracker != null) {
                            HashMap runnables = delayedWorkTracker.runnables;
                            // Any earlier post for the same id is cancelled first, so at most one
                            // delayed start exists per spec.
                            Runnable runnable = (Runnable) runnables.remove(spec.id);
                            RunnableScheduler handlerScheduler = delayedWorkTracker.runnableScheduler;
                            if (runnable != null) {
                                handlerScheduler.cancel(runnable);
                            }
                            DispatchRunnable dispatchRunnable = new DispatchRunnable(delayedWorkTracker, 7, spec);
                            runnables.put(spec.id, dispatchRunnable);
                            long currentTimeMillis2 = System.currentTimeMillis();
                            // The delay is recomputed against a fresh clock; for example, a next
                            // run time 5000 ms ahead gives a delay of about 5000 ms.
                            long delay = spec.calculateNextRunTime() - currentTimeMillis2;
                            handlerScheduler.scheduleWithDelay(delay, dispatchRunnable);
                        }
                    } else if (spec.hasConstraints()) {
                        Constraints constraints = spec.constraints;
                        // Specs that need device idle or content URI triggers are only logged and
                        // not tracked here; specs with any other constraints are collected.
                        if (constraints.requiresDeviceIdle() || !((Collection) constraints.getContentUriTriggers()).isEmpty()) {
                            Logger logger = Logger.get();
                            spec.toString();
                            logger.getClass();
                        } else {
                            constrainedSpecs.add(spec);
                            constrainedIds.add(spec.id);
                        }
                    } else if (!this.startStopTokens.contains(WorkSpecKt.generationalId(spec))) {
                        Logger.get().getClass();
                        WorkManagerImpl workManager = this.workManager;
                        StartStopTokens startStopTokens = this.startStopTokens;
                        startStopTokens.getClass();
                        new WorkLauncherImpl(workManager.getProcessor(), workManager.getWorkTaskExecutor()).startWork(startStopTokens.tokenFor(WorkSpecKt.generationalId(spec)));
                    }
                }
            }
        }
        // The tracked specs are updated under the lock, and the tracker receives the union of old
        // and new specs, replacing what it watched before.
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
    public final void onAllConstraintsNotMet(List list) {
        for (WorkSpec spec : (ArrayList<WorkSpec>) list) {
            WorkGenerationalId generationalId = WorkSpecKt.generationalId(spec);
            Logger logger = Logger.get();
            generationalId.toString();
            logger.getClass();
            StartStopToken token = this.startStopTokens.remove(generationalId);
            if (token != null) {
                WorkManagerImpl workManager = this.workManager;
                workManager.getWorkTaskExecutor().executeOnTaskThread(new StopWorkRunnable(workManager.getProcessor(), token, false));
            }
        }
    }

    @Override
    public final void onExecuted(WorkGenerationalId id, boolean needsReschedule) {
        // The token is dropped first, so a later schedule call or constraint callback can start
        // the generation again.
        this.startStopTokens.remove(id);
        synchronized (this.lock) {
            for (WorkSpec spec : (HashSet<WorkSpec>) this.constrainedWorkSpecs) {
                if (!WorkSpecKt.generationalId(spec).equals(id)) {
                    continue;
                }
                Logger logger = Logger.get();
                Objects.toString(id);
                logger.getClass();
                // The loop breaks right after removing, because continuing a for-each over a
                // HashSet after a removal would throw ConcurrentModificationException.
                this.constrainedWorkSpecs.remove(spec);
                this.constraintsTracker.replace(this.constrainedWorkSpecs);
                break;
            }
        }
    }

    @Override
    public final void onAllConstraintsMet(List list) {
        for (WorkSpec spec : (List<WorkSpec>) list) {
            WorkGenerationalId generationalId = WorkSpecKt.generationalId(spec);
            StartStopTokens startStopTokens = this.startStopTokens;
            if (!startStopTokens.contains(generationalId)) {
                Logger logger = Logger.get();
                generationalId.toString();
                logger.getClass();
                StartStopToken token = startStopTokens.tokenFor(generationalId);
                new WorkLauncherImpl(this.workManager.getProcessor(), this.workManager.getWorkTaskExecutor()).startWork(token);
            }
        }
    }
}
