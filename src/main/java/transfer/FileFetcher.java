/*
 * Each call starts a new thread that streams the URL into a file named fileName in the application
 * cache directory, copying in 8 KB chunks. The callback then runs on that same worker thread, not
 * the main thread.
 */
package transfer;

import com.torreza.flashalert.ledflash.base.BaseApplication;

import downloads.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a URL into the app's cache under the given name on a background thread, then hands
 * the file to the callback. A failed download calls nothing.
 */
public final class FileFetcher {
    public static void fetchFile(String url, String fileName, FileCallback callback) {
        new Thread(() -> {
            File file = new File(BaseApplication.instance.getCacheDir(), fileName);
            // FileOutputStream truncates an existing file with the same name before writing.
            try (InputStream input = new URL(url).openStream(); FileOutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = input.read(buffer)) > 0; ) {
                    output.write(buffer, 0, n);
                }
            } catch (Exception e) {
                // Any exception, whether from the network or the disk, ends the thread without
                // reaching the callback.
                return;
            }
            callback.onDownloaded(file);
        }).start();
    }
}
