/*
 * Builds a web dialog URI by prefixing the action with dialog/ and passing that path, the fixed
 * host and the parameters to DialogUtils.buildUri.
 */
package companions;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.DialogUtils;

/**
 * Companion of the web-dialog classes (DialogUrl, DialogConfig): builds the URL of a web dialog
 * for an action.
 */
public final class SharedCompanion {
    public SharedCompanion(int kind, int unused) {
    }

    public Uri getDialogUri(Bundle parameters, String action) {
        return DialogUtils.buildUri("m.facebook.com", "dialog/" + action, parameters);
    }
}
