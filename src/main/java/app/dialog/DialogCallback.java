/*
 * Receives a dialog outcome: a JSON result on success, or an SdkException on failure.
 */
package app.dialog;

import org.json.JSONObject;

import sdk.SdkException;

public interface DialogCallback {
    void onSuccess(JSONObject jSONObject);

    void onError(SdkException error);
}
