/*
 * run picks its job once, from running at start. If running is false, it saves the current
 * selection once and returns. If running is true, it drains the queue in a loop, running each task
 * on this thread in arrival order.
 */
package tasks;

import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import model.AppInfo;
import prefs.AppPrefs;

/**
 * The one started by SelectAppActivity with running set is its worker thread: until running is
 * cleared it takes the tasks queued on the screen's taskQueue and runs them. A queued one (Apply)
 * saves the packages of the selected apps under "selected_apps", which AppPrefs.getSelectedApps
 * reads, then closes the loading dialog and the screen.
 */
public final class LoadAppsTask implements Runnable {
    public final SelectAppActivity activity;
    /**
     * volatile, so the looping thread sees a clear made from another thread.
     */
    public volatile boolean running;

    public LoadAppsTask(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!running) {
            saveSelected();
            return;
        }
        try {
            while (running) {
                // Polled, so the thread ends soon after onDestroy clears running.
                Runnable task = activity.taskQueue.queue.poll(200, TimeUnit.MILLISECONDS);
                if (task != null) {
                    task.run();
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the loop and with it the thread; the message is read and
            // discarded.
            e.getMessage();
        }
    }

    private void saveSelected() {
        Set<String> packages = new HashSet<>();
        for (AppInfo app : activity.appList) {
            if (Boolean.TRUE.equals(app.selected)) {
                packages.add(app.packageName);
            }
        }
        // Saves a fresh set even when nothing is selected. An empty selection is therefore stored
        // as an empty set, not left unset, which getSelectedApps would return as null.
        AppPrefs.open().edit().putStringSet("selected_apps", packages).apply();
        // Dismissing the dialog and finishing the screen touch the UI, so both are posted to the
        // main thread after the write.
        activity.runOnUiThread(() -> {
            activity.dismissLoading();
            activity.finish();
        });
    }
}
