/*
 * Reports a finished dialog as a result bundle plus an SdkException; ResultHandler implements it.
 */
package app.dialog;

import android.os.Bundle;

import sdk.SdkException;

public interface ResultListener {
    void onResult(Bundle bundle, SdkException error);
}
