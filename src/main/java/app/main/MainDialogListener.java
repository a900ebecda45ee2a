/*
 * Holds a MainActivity reference for the exit dialog and has no methods of its own.
 */
package app.main;

import com.torreza.flashalert.ledflash.ui.MainActivity;

/**
 * Hands the exit dialog its MainActivity: exit finishes it, cancel keeps it open.
 */
public final class MainDialogListener {
    public final MainActivity activity;

    public MainDialogListener(MainActivity activity) {
        this.activity = activity;
    }
}
