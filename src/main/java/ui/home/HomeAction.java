/*
 * Carries what the result handling needs later: the kind, the fragment to start the next screen
 * from, and a context. It declares no method of its own.
 */
package ui.home;

import android.content.Context;

import app.core.PendingCallback;

/**
 * Run when the notification-access screen opened from the home tab returns: kind 1 turns on
 * notification flash and opens its screen, any other kind does the same for SMS (MergedCallback's
 * activity-result default case).
 */
public final class HomeAction implements PendingCallback {
    public final int kind;
    public final HomeFragment fragment;
    public final Context context;

    public HomeAction(int kind, HomeFragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }
}
