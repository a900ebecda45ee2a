package compat;

/**
 * Holds the lock object that click handlers and dialogs read before they colour their views.
 * Nothing synchronizes on it; the reads have no effect.
 */
public final class GetStartBinding {
    public static final Object lock = new Object();
}
