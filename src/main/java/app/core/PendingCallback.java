package app.core;

/**
 * What is to run when a screen opened for a result comes back (ui.home.HomeAction).
 */
public interface PendingCallback {
}
