/*
 * Turns a finished dialog into the host activity's result and then closes that activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import sdk.SdkException;

/**
 * Hosts a web dialog; when the dialog completes, its activity finishes with the result, OK with
 * the values or cancelled on an error.
 */
public class DialogHostFragment extends Fragment {
    public void onComplete(Bundle values, SdkException error) {
        Activity activity = getActivity();
        // Without an attached activity nothing happens, and the values are lost.
        if (activity != null) {
            // A null error gives RESULT_OK and any error gives RESULT_CANCELED; a null bundle
            // becomes an empty one, so putExtras always gets a bundle.
            activity.setResult(error == null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().putExtras(values == null ? new Bundle() : values));
            activity.finish();
        }
    }
}
