/*
 * Receives the new on or off state when a toggle changes.
 */
package app.dialog;

public interface ToggleListener {
    void onChanged(boolean z);
}
