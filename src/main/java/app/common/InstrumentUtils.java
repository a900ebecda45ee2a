/*
 * Report files live in one cache subfolder, which getReportDir creates on demand and from which
 * deleteReport removes files by name. isAppThread lets callers tell app threads from platform
 * threads by their stacks. A send never reaches a network: the callback is answered at once with
 * an ApiError naming the report type.
 */
package app.common;

import app.request.ApiError;
import app.request.ApiResponse;
import app.request.ResponseCallback;

import com.torreza.flashalert.ledflash.base.BaseApplication;

import java.io.File;

import org.json.JSONArray;

/**
 * Where ANR reports are kept and how they are sent. There is no report server here: a send is
 * answered with an error, so the reports stay on disk.
 */
public final class InstrumentUtils {
    /** True when the thread's stack runs code of this app, not only platform or library code. */
    public static boolean isAppThread(Thread thread) {
        for (StackTraceElement element : thread.getStackTrace()) {
            // The pattern must match the whole class name, so java.lang.Thread counts as platform
            // code while app.common.CheckTask counts as app code; one such frame is enough to
            // return true, and an empty stack returns false.
            if (!element.getClassName().matches("(java|javax|sun|dalvik|libcore|android|androidx|com\\.android|kotlin|kotlinx)\\..*")) {
                return true;
            }
        }
        return false;
    }

    /** The report folder in the app's cache, made on first use; null if it cannot be made. */
    public static File getReportDir() {
        File dir = new File(BaseApplication.instance.getCacheDir(), "instrument");
        // isDirectory() is tried first, so an existing folder skips mkdirs(); if a plain file
        // already has that name, both fail and the result is null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public static void sendReports(String type, JSONArray reports, ResponseCallback callback) {
        // The callback runs synchronously on the caller's thread before sendReports returns.
        callback.onResponse(new ApiResponse(null, new ApiError("no server for " + type)));
    }

    public static void deleteReport(String fileName) {
        File dir = getReportDir();
        // A null folder or name makes the call do nothing, and delete()'s result is ignored, so a
        // file that is already gone raises no error.
        if (dir != null && fileName != null) {
            new File(dir, fileName).delete();
        }
    }
}
