/*
 * Unbounded and thread-safe FIFO queue, so adding never blocks and the worker takes tasks in
 * insertion order.
 */
package workers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Tasks waiting for the worker thread of SelectAppActivity, which takes and runs them in order.
 */
public final class TaskQueue {
    public final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
}
