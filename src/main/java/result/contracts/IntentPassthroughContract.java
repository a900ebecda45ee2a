package result.contracts;

import android.content.Intent;

import androidx.activity.i_2;

import app.util.DragHelperCallback;

import contract.ResultContract;

/**
 * Contract whose input is the Intent to launch, returned as is. The result keeps both the returned
 * Intent and the result code.
 */
public final class IntentPassthroughContract extends ResultContract {
    @Override
    public final Intent createIntent(i_2 context, Object input) {
        Intent intent = (Intent) input;
        DragHelperCallback.checkParameterNotNull(context, "context");
        DragHelperCallback.checkParameterNotNull(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new androidx.activity.result.a_2(intent, resultCode);
    }
}
