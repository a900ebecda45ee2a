/*
 * Pairs one result launcher with a slot for the callback it should reach. launch stores the
 * callback first and then starts the intent, so MergedCallback can find the callback on this
 * holder when the result comes back.
 */
package launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.firebase.components.MergedCallback;

import app.core.PendingCallback;

/**
 * Opens a screen for its result from a fragment; the result goes to the callback set by launch
 * (through MergedCallback's activity-result case). Made with the fragment, before it is created.
 */
public final class CallbackHolder {
    public PendingCallback callback;
    public final ActivityResultLauncher<Intent> launcher;

    public CallbackHolder(Fragment fragment) {
        // The launcher is registered with this holder rather than with a callback, so each later
        // launch can put a different callback in place.
        this.launcher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MergedCallback(8, this));
    }

    public void launch(Intent intent, PendingCallback callback) {
        // A second launch made before the first result arrives replaces the stored callback.
        this.callback = callback;
        this.launcher.launch(intent);
    }
}
