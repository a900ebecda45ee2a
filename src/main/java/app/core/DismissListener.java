/*
 * Dismiss listener set on BaseAdActivity's confirm dialog; it reads the shared logger into a local
 * and does nothing else.
 */
package app.core;

import android.content.DialogInterface;

import shared.EventLogger;

public final class DismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EventLogger logger = BaseAdActivity.LOGGER;
    }
}
