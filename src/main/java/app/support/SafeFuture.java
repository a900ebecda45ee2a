/*
 * Creates its ResolvableFuture together with the object; the outcome is set and read through
 * delegate.
 */
package app.support;

import androidx.concurrent.futures.ResolvableFuture;

/**
 * The future a Completer completes; delegate holds its outcome.
 */
public final class SafeFuture {
    public final ResolvableFuture delegate = ResolvableFuture.create();
}
