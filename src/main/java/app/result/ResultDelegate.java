/*
 * A callback for activity results; returning false tells the caller the result belongs to another
 * handler.
 */
package app.result;

import android.content.Intent;

/**
 * Handles an activity result; true when it was this delegate's request.
 */
public interface ResultDelegate {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
