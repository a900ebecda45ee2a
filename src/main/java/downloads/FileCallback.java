/*
 * One-method interface, so a lambda or method reference can implement it.
 */
package downloads;

import java.io.File;

/**
 * Receives a file once it has been downloaded.
 */
public interface FileCallback {
    void onDownloaded(File file);
}
