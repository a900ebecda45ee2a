/*
 * Routes a dialog result back to its hosting DialogHostFragment, with the branch fixed by the
 * which value given at construction.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.Checks;
import sdk.SdkException;

public final class ResultHandler implements ResultListener {
    public final int which;
    public final DialogHostFragment fragment;

    public ResultHandler(DialogHostFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Bundle bundle, SdkException error) {
        int which = this.which;
        DialogHostFragment fragment = this.fragment;
        switch (which) {
            // Case 0 hands the bundle and error to the fragment's onComplete unchanged.
            case 0: {
                Checks.checkParameterNotNull(fragment, "this$0");
                fragment.onComplete(bundle, error);
                return;
            }
            // Every other value finishes the host activity with result code -1 and the bundle as
            // extras, ignoring the error; a null bundle becomes empty extras, and with no attached
            // activity nothing happens.
            default: {
                Checks.checkParameterNotNull(fragment, "this$0");
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent();
                    intent.putExtras(bundle == null ? new Bundle() : bundle);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                return;
            }
        }
    }
}
