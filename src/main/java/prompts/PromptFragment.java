/*
 * Subclasses get close as a short name for DialogFragment.dismiss; no state is added.
 */
package prompts;

import androidx.fragment.app.DialogFragment;

/**
 * A prompt shown as a dialog fragment; close() dismisses it.
 */
public class PromptFragment extends DialogFragment {
    public void close() {
        dismiss();
    }
}
