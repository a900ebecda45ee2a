/*
 * wait releases this monitor during the pause, so blinkers that share one lock do not hold each
 * other up.
 */
package util;

/**
 * Monitor that a TorchBlinker waits on between torch switches.
 */
public final class BlinkLock {

    /**
     * Waits up to ms milliseconds; 0 or less does not wait, and an interrupt ends the wait early.
     */
    public synchronized void pause(int ms) {
        try {
            if (ms > 0) {
                wait(ms);
            }
        } catch (InterruptedException e) {
            e.getMessage();
        }
    }
}
