/*
 * Fragment holding an Action in onConfirm, null until someone assigns it.
 */
package confirm;

import androidx.fragment.app.Fragment;

import callbacks.Action;

/**
 * A confirmation screen; onConfirm runs when the user confirms.
 */
public class ConfirmFragment extends Fragment {
    public Action onConfirm;
}
