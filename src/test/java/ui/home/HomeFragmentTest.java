/*
 * Checks Main's home tab against stored flash settings: it seeds the "flash_setting" preferences,
 * builds Main and reads the home fragment's binding. It then follows the incoming-call entry
 * through a permission request and grant, and the notification entry through the listener settings
 * screen and its result. Last, it tries the rating strip's like and unlike buttons.
 */
package ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import databinding.HomeBinding;
import start.Start;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Test
    public void statusReflectsAlertsEntriesOpenTheirScreensAndTheRatingStripAnswers() {
        // Clears the static preference holders so Main reads the values written below rather than
        // ones cached by an earlier test.
        Start.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("flash_setting", 0);
        prefs.edit().putBoolean("flash_active_on_sms", true).putInt("user_active", 2).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.mFmContent);
        HomeBinding binding = home.binding;
        // The SMS alert was stored as on, so the active switch must be checked and the status must
        // show the turned-on text.
        assertTrue(binding.mSwitchFlashActive.isChecked());
        assertEquals(main.getString(R.string.string_incoming_call_status) + ": " + main.getString(R.string.string_home_flash_turn_on), binding.mTvStatus.getText().toString());

        // Incoming call asks for the phone and camera first, once; their grant opens its screen.
        int[] requests = {0};
        // A delegate that returns false only counts the request and lets ActivityCompat make it as
        // usual, so the shadow still records the request.
        ActivityCompat.setPermissionCompatDelegate(new ActivityCompat.PermissionCompatDelegate() {
            @Override
            public boolean requestPermissions(Activity activity, String[] permissions, int requestCode) {
                requests[0]++;
                return false;
            }

            @Override
            public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                return false;
            }
        });
        binding.mViewIncoming.performClick();
        // The delegate is static, so it is removed at once to keep it out of later code.
        ActivityCompat.setPermissionCompatDelegate(null);
        assertEquals(1, requests[0]);
        String[] permissions = shadow.getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
        // The grant is delivered by hand with request code 100 and both results 0, which is
        // PERMISSION_GRANTED.
        main.onRequestPermissionsResult(100, permissions, new int[]{0, 0});
        assertEquals(IncomingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Notification flash waits for notification access: granted in the settings screen, it is
        // turned on and its screen opens.
        binding.mViewNotification.performClick();
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.intent.getAction());
        // Lists the app's listener service under enabled_notification_listeners, the setting that
        // records granted notification access, before the settings screen's result comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.service.NotificationListenService");
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertTrue(prefs.getBoolean("flash_active_on_notify", false));
        assertEquals(NotificationActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Like opens the loading dialog, which is dismissed here; unlike must then store
        // user_review_first as 1 and hide the rating strip.
        binding.mImgLike.performClick();
        assertTrue(home.getLoadingDialog().isShowing());
        home.getLoadingDialog().dismiss();
        binding.mImgUnLike.performClick();
        assertEquals(1, prefs.getInt("user_review_first", 0));
        assertEquals(View.GONE, binding.mViewRate.getVisibility());
    }
}
