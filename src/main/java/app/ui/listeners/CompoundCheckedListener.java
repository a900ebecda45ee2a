/*
 * A single checked-change listener shared by four screens; action chooses the screen and the type
 * that target is cast to: 0 incoming-call activity, 1 flashlight fragment, 2 notification
 * activity, 3 SMS activity. Actions 1 to 3 store the new checked state as a boolean in the
 * "flash_setting" preferences and then update the screen. Action 0 stores only the off state and
 * hands the on state to a DeferredTask run 1.5 s later. An action outside 0 to 3 does nothing.
 */
package app.ui.listeners;

import app.databinding.ActivityIncomingBinding;
import databinding.ActivityNotificationBinding;
import app.binding.SmsBinding;
import app.util.Utils;
import app.util.Checks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;

import java.util.Arrays;
import java.util.Locale;

import app.lifecycle.DeferredTask;
import app.flashlight.FlashlightFragment;

import prefs.AppPrefs;

public final class CompoundCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must agree with the runtime type of target, because each case casts it without checking; a
     * mismatch throws ClassCastException on the first toggle.
     */
    public final int action;

    public final Object target;

    public CompoundCheckedListener(
            int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor edit2;
        String format;
        Object obj = target;
        switch (action) {
            case 0:
                IncomingActivity incomingActivity = (IncomingActivity) obj;
                Checks.checkParameterNotNull(incomingActivity, "this$0");
                if (z) {
                    // For the on state, the loading dialog is shown only if it exists and the
                    // activity is not finishing, with dismissLoading called just before show().
                    // The DeferredTask built from the activity and the checked flag then runs on
                    // the main looper after 1500 ms. No preference is written here in the on
                    // state.
                    Dialog dialog = incomingActivity.loadingDialog;
                    if (dialog != null && !incomingActivity.isFinishing()) {
                        incomingActivity.dismissLoading();
                        dialog.show();
                    }
                    new Handler(Looper.getMainLooper())
                            .postDelayed(
                                    new DeferredTask(1, incomingActivity, z),
                                    1500L
                            );
                } else {
                    // The first listener that needs the preferences opens them and caches them in
                    // the static AppPrefs.prefs. Every other branch here and the sibling listeners
                    // then reuse that same instance.
                    if (AppPrefs.prefs == null) {
                        BaseApplication companion =
                                BaseApplication.instance;
                        AppPrefs.prefs =
                                Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences sharedPreferences = AppPrefs.prefs;

                    // If the preferences are still null, both edit steps are skipped and nothing
                    // is saved, but the status text below is still updated.
                    edit2 = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (edit2 != null) {
                        edit2.putBoolean("flash_active_on_incoming_call", z);
                    }
                    if (edit2 != null) {
                        edit2.apply();
                    }

                    ActivityIncomingBinding activityMainBinding = (ActivityIncomingBinding) incomingActivity.getBinding();

                    Locale locale2 = Locale.getDefault();

                    // The status label and the off label, both resource strings, are joined as
                    // "<status>: <off>" using the default locale. Arrays.copyOf with length 2
                    // leaves the two-element array as it is.
                    format = String.format(locale2, "%s: %s", Arrays.copyOf(new Object[]{incomingActivity.getString(R.string.string_incoming_call_status), incomingActivity.getString(R.string.string_home_flash_turn_off)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(locale, format, *args)");
                    activityMainBinding.tvStatus.setText(format);
                }
                return;
            case 1:
                FlashlightFragment flashlightFragment = (FlashlightFragment) obj;
                Checks.checkParameterNotNull(flashlightFragment, "this$0");
                // Action 1 saves "flashing_active" before touching the torch, so the stored value
                // follows the switch even if starting or stopping then fails.
                if (AppPrefs.prefs == null) {
                    BaseApplication companion3 =
                            BaseApplication.instance;
                    AppPrefs.prefs =
                            Utils.prefsFor("flash_setting", 0);
                }
                SharedPreferences sharedPreferences3 = AppPrefs.prefs;

                edit2 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
                if (edit2 != null) {
                    edit2.putBoolean("flashing_active", z);
                }
                if (edit2 != null) {
                    edit2.apply();
                }

                // Checking calls startBlinking. Unchecking acts only while getRunning is true: the
                // running flag is cleared first, then the torch is turned off, the blink thread is
                // interrupted if there is one, and the views are refreshed. If nothing is running,
                // unchecking only saves the preference.
                if (z) {
                    flashlightFragment.startBlinking();
                } else if (flashlightFragment.getRunning()) {
                    flashlightFragment.setRunning(false);
                    flashlightFragment.turnTorchOff();
                    Thread flashThread = flashlightFragment.getBlinkThread();
                    if (flashThread != null) {
                        flashThread.interrupt();
                    }
                    flashlightFragment.refreshViews();
                }
                return;
            case 2:
                NotificationActivity notificationActivity = (NotificationActivity) obj;
                Checks.checkParameterNotNull(notificationActivity, "this$0");
                if (AppPrefs.prefs == null) {
                    BaseApplication companion4 =
                            BaseApplication.instance;
                    AppPrefs.prefs =
                            Utils.prefsFor("flash_setting", 0);
                }
                SharedPreferences sharedPreferences4 = AppPrefs.prefs;

                edit2 = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
                if (edit2 != null) {
                    edit2.putBoolean("flash_active_on_notify", z);
                }
                if (edit2 != null) {
                    edit2.apply();
                }

                // The notification screen shows both states, using the on or off label after the
                // shared status label.
                if (z) {
                    ActivityNotificationBinding activityNotificationBinding = (ActivityNotificationBinding) notificationActivity.getBinding();

                    Locale locale5 = Locale.getDefault();

                    format = String.format(locale5, "%s: %s", Arrays.copyOf(new Object[]{notificationActivity.getString(R.string.string_incoming_call_status), notificationActivity.getString(R.string.string_home_flash_turn_on)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(locale, format, *args)");
                    activityNotificationBinding.tvStatus.setText(format);
                } else {
                    ActivityNotificationBinding activityNotificationBinding2 = (ActivityNotificationBinding) notificationActivity.getBinding();

                    Locale locale6 = Locale.getDefault();
                    format = String.format(locale6, "%s: %s", Arrays.copyOf(new Object[]{notificationActivity.getString(R.string.string_incoming_call_status), notificationActivity.getString(R.string.string_home_flash_turn_off)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(locale, format, *args)");
                    activityNotificationBinding2.tvStatus.setText(format);
                }
                // break and return behave the same in these cases, since nothing follows the
                // switch.
                break;
            case 3:
                SMSActivity sMSActivity = (SMSActivity) obj;
                Checks.checkParameterNotNull(sMSActivity, "this$0");
                if (AppPrefs.prefs == null) {
                    BaseApplication companion2 =
                            BaseApplication.instance;
                    AppPrefs.prefs =
                            Utils.prefsFor("flash_setting", 0);
                }
                SharedPreferences sharedPreferences2 = AppPrefs.prefs;

                edit2 = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
                if (edit2 != null) {
                    edit2.putBoolean("flash_active_on_sms", z);
                }
                if (edit2 != null) {
                    edit2.apply();
                }

                // The SMS screen mirrors action 2 but writes "flash_active_on_sms" and sets the
                // text through SmsBinding.
                if (z) {
                    SmsBinding activityQuickSmsMessageBinding = (SmsBinding) sMSActivity.getBinding();

                    Locale locale3 = Locale.getDefault();

                    format = String.format(locale3, "%s: %s", Arrays.copyOf(new Object[]{sMSActivity.getString(R.string.string_incoming_call_status), sMSActivity.getString(R.string.string_home_flash_turn_on)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(locale, format, *args)");
                    activityQuickSmsMessageBinding.tvStatus.setText(format);
                } else {
                    SmsBinding activityQuickSmsMessageBinding2 = (SmsBinding) sMSActivity.getBinding();

                    Locale locale4 = Locale.getDefault();
                    format = String.format(locale4, "%s: %s", Arrays.copyOf(new Object[]{sMSActivity.getString(R.string.string_incoming_call_status), sMSActivity.getString(R.string.string_home_flash_turn_off)}, 2));
                    Checks.checkNotNullWithSuffix(format, "format(locale, format, *args)");
                    activityQuickSmsMessageBinding2.tvStatus.setText(format);
                }
                break;
        }
    }
}
