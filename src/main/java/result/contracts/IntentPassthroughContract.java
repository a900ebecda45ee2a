/*
 * Wraps an already built Intent as an activity-result contract: the input intent is launched
 * unchanged, and the raw result code and data come back as one ActivityResult.
 */
package result.contracts;

import android.content.Intent;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import app.util.Checks;

public final class IntentPassthroughContract extends ActivityResultContract<Intent, ActivityResult> {
    @Override
    public final Intent createIntent(Context context, Intent input) {
        Intent intent = (Intent) input;
        Checks.checkParameterNotNull(context, "context");
        Checks.checkParameterNotNull(intent, "input");
        return intent;
    }

    @Override
    public final ActivityResult parseResult(int resultCode, Intent intent) {
        // Nothing is interpreted here. The caller reads the result code and data from the
        // ActivityResult.
        return new ActivityResult(resultCode, intent);
    }
}
