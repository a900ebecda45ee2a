/*
 * initialValue runs once per thread, on first use, so threads never share a Random; the kind
 * argument is ignored.
 */
package app.concurrent;

import java.util.Random;

/**
 * Gives each thread its own java.util.Random, made on the thread's first get().
 */
public final class ThreadLocalHolder extends ThreadLocal<Object> {
    public ThreadLocalHolder(int kind) {
    }

    @Override
    protected Object initialValue() {
        return new Random();
    }
}
