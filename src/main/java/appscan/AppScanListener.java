/*
 * Only carries the captured select-app activity; it defines no behaviour of its own.
 */
package appscan;

import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;

/**
 * Hands AppScanTask the screen whose progress bar, list and count it updates.
 */
public final class AppScanListener {
    public final SelectAppActivity activity;

    public AppScanListener(SelectAppActivity activity) {
        this.activity = activity;
    }
}
