/*
 * Abstract base holding what a dialog builder needs: an application id, the hosting activity as
 * context, a parameter bundle and a result listener field that the constructor leaves null.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsSettings;
import validation.Require;

public abstract class BaseDialogBuilder {
    public final String applicationId;
    public Context context;
    public ResultListener listener;
    public Bundle parameters;

    public BaseDialogBuilder(androidx.fragment.app.FragmentActivity activity, String str, Bundle bundle, int i) {
        // A null id falls back to the one from AnalyticsSettings, and the result is checked with
        // Require.notEmpty before any field is assigned.
        if (str == null) {
            str = AnalyticsSettings.getApplicationId();
        }
        Require.notEmpty(str, "applicationId");
        this.applicationId = str;
        this.context = activity;
        this.parameters = bundle;
    }
}
