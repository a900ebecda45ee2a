/*
 * ensureReady has an empty body, so calling it has no effect.
 */
package app.internal;

/**
 * Called before a result is handed on; nothing needs setting up first in this app.
 */
public final class InternalSupport {
    public static void ensureReady() {
    }
}
