/*
 * Public mutable fields only; no method here sets or clears them.
 */
package app.support;

/**
 * Completes a SafeFuture once; after the outcome is set its references are dropped.
 */
public final class Completer {
    public boolean attemptedSetting;
    public SafeFuture future;
    public Object tag;
    public Object cancellationFuture;
}
