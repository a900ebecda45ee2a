/*
 * Drives the splash progress from the activity's own progress field rather than a local counter,
 * so a run resumes from whatever value that field already holds. All view work and the final
 * callback go through the activity's handler.
 */
package com.torreza.flashalert.ledflash.ui.splash;

import android.widget.ProgressBar;

/**
 * Splash loading (kind 0), run on its own thread by SplashActivity.beginLoading: moves the
 * progress bar one step at a time up to its max, then hands launchCallback (navigateNext) to the
 * main thread.
 */
public final class SplashLoader implements Runnable {
    /** Pause between two progress steps: 85 steps take about two and a half seconds. */
    public static final long STEP_MS = 30L;

    public final SplashActivity activity;

    public SplashLoader(SplashActivity activity, Integer languageSetting, int kind) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            // If progress is already at the max, the loop is skipped and the launch callback is
            // posted at once.
            while (activity.progress < activity.getMaxProgress()) {
                Thread.sleep(STEP_MS);
                // The new value is copied into a local, so each posted update shows the step it
                // was made for rather than whatever the counter holds when the handler runs.
                int progress = ++activity.progress;
                activity.getHandler().post(() -> {
                    ProgressBar bar = activity.getProgressBar();
                    // getProgressBar can return null; that step's update is then dropped.
                    if (bar != null) {
                        bar.setProgress(progress);
                    }
                });
            }
        } catch (InterruptedException e) {
            // Interrupting the thread ends loading without posting the launch callback.
            return;
        }
        activity.getHandler().post(activity.getLaunchCallback());
    }
}
