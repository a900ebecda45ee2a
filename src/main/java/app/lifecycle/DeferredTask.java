/*
 * A delayed runnable that saves the incoming-call flash switch state and refreshes the
 * incoming-call screen's status.
 */
package app.lifecycle;

import android.content.SharedPreferences;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;

import java.util.Locale;

import app.databinding.ActivityIncomingBinding;

import prefs.AppPrefs;

/**
 * Runs after a delay on the main looper. Kind 1 (CompoundCheckedListener, incoming-call switch
 * turned on): the new state is saved, the status line shows it and the loading dialog closes.
 */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final boolean enabled;

    /**
     * kind is not stored, and target must be an IncomingActivity or run throws ClassCastException.
     */
    public DeferredTask(int kind, Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        IncomingActivity activity = (IncomingActivity) this.target;
        // apply writes to disk asynchronously, so the screen update does not wait for the write.
        SharedPreferences.Editor editor = AppPrefs.open().edit();
        editor.putBoolean("flash_active_on_incoming_call", this.enabled);
        editor.apply();
        ActivityIncomingBinding binding = (ActivityIncomingBinding) activity.getBinding();
        // The status always shows the turned-on label, whatever enabled holds, formatted as
        // "<status label>: <on label>" in the default locale.
        binding.tvStatus.setText(String.format(Locale.getDefault(), "%s: %s",
                activity.getString(R.string.string_incoming_call_status),
                activity.getString(R.string.string_home_flash_turn_on)));
        // The loading dialog closes only after the text is set, so the user sees the new status
        // once it goes away.
        activity.dismissLoading();
    }
}
