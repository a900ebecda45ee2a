/*
 * Handles back presses for an activity by running the given action when there is one, or finishing
 * the activity when there is none. The callback is enabled from construction (super(true)).
 */
package app.core;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MergedAction;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class BackPressCallback extends OnBackPressedCallback {
    public final Function0 onBack;
    public final AppCompatActivity activity;

    public BackPressCallback(AppCompatActivity appCompatActivity, MergedAction actionTask) {
        super(true);
        this.onBack = actionTask;
        this.activity = appCompatActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        // unitType stays null only when no action was supplied, and that null is what leads to
        // finish().
        Unit unitType;
        Function0 function0 = this.onBack;
        if (function0 != null) {
            function0.invoke();
            unitType = Unit.INSTANCE;
        } else {
            unitType = null;
        }
        if (unitType == null) {
            this.activity.finish();
        }
    }
}
