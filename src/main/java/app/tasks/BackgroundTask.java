/*
 * Runs doInBackground on a thread with the given name and delivers its result on the main looper.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Background task in the manner of AsyncTask: execute runs onPreExecute on the calling thread,
 * doInBackground on a new thread and then onPostExecute on the main thread, unless cancel came
 * first. status is 1 before execute, 2 while running and 3 once finished or cancelled.
 */
public abstract class BackgroundTask<P, Pr, R> {
    public final String name;
    public volatile int status = 1;
    public volatile boolean cancelled;
    public Thread thread;

    public BackgroundTask(String name) {
        this.name = name;
    }

    public void onPreExecute() {
    }

    public abstract R doInBackground(P... params);

    public void onPostExecute(R result) {
    }

    @SafeVarargs
    public final void execute(P... params) {
        // The old status is not checked, so a second execute starts another thread.
        status = 2;
        onPreExecute();
        // Posting through a main-looper Handler runs onPostExecute on the main thread, whichever
        // thread called execute.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        thread = new Thread(() -> {
            R result = doInBackground(params);
            mainHandler.post(() -> {
                // Checked on the main thread at delivery, so a cancel before delivery drops the
                // result; status then stays 3 from cancel.
                if (!cancelled) {
                    status = 3;
                    onPostExecute(result);
                }
            });
        }, name);
        thread.start();
    }

    public final void cancel() {
        cancelled = true;
        status = 3;
        if (thread != null) {
            // interrupt only sets the thread's flag, so doInBackground runs to its end unless it
            // checks that flag or blocks in an interruptible call.
            thread.interrupt();
        }
    }
}
