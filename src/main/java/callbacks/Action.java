/*
 * Declares a single no-argument callback that returns nothing.
 */
package callbacks;

/**
 * An action run on the user's confirmation.
 */
public interface Action {
    void run();
}
