/*
 * Screen that asks for the phone-state and camera runtime permissions and for
 * notification-listener access, shows each on a switch with a summary status line, and hosts a
 * native ad whose layout is picked from remote config. createBinding inflates and checks the
 * layout, initViews keeps the ad container, and initData builds the PermissionHelper and fills
 * that container, so the ad only shows if initViews has already set adContainer. Permission
 * results reach the helper through onRequestPermissionsResult. Each onResume re-reads the real
 * grant state into the switches through refreshSwitches.
 */
package com.torreza.flashalert.ledflash.ui.permission;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ads.AdGate;
import app.core.BaseAdActivity;
import app.rate.ViewHelper;
import app.dialog.ClickHandler;
import databinding.PermissionBinding;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import listeners.ControlListener;
import app.permission.PermissionHelper;
import com.torreza.flashalert.ledflash.ui.tryit.TryItActivity;

import java.util.List;
import java.util.ListIterator;

public final class PermissionActivity extends BaseAdActivity {
    public FrameLayout adContainer;
    public PermissionHelper permissionHelper;
    public NativeAdsMod nativeAds;
    /**
     * Passed to PermissionHelper in initData; onRequestPermissionsResult forwards every result
     * with its own code and does no filtering of its own.
     */
    public final int requestCode = 356;

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the root becomes the activity content
        // only through the binding; it is cast to ConstraintLayout further down.
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // Bind the required views; the id of the first missing one is reported
        int id = R.id.mBtnApply;
        AppCompatTextView btnApply = ViewBindings.findChildViewById(view, R.id.mBtnApply);
        if (btnApply != null) {
            id = R.id.mLottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, R.id.mLottieAnimationView);
            if (lottieAnimationView != null) {
                id = R.id.mNativeAdContainer;
                FrameLayout nativeAdContainer = ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                if (nativeAdContainer != null) {
                    id = R.id.mSwitchNotify;
                    Switch switchNotify = ViewBindings.findChildViewById(view, R.id.mSwitchNotify);
                    if (switchNotify != null) {
                        id = R.id.mSwitchPhone;
                        Switch switchPhone = ViewBindings.findChildViewById(view, R.id.mSwitchPhone);
                        if (switchPhone != null) {
                            id = R.id.mTvNameApp;
                            // mTvNameApp, mViewApply and mViewContinue are only checked for
                            // presence and are not stored in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.mTvNameApp) != null) {
                                id = R.id.mTvStatus;
                                AppCompatTextView tvStatus = ViewBindings.findChildViewById(view, R.id.mTvStatus);
                                if (tvStatus != null) {
                                    id = R.id.mViewAd;
                                    FrameLayout viewAd = ViewBindings.findChildViewById(view, R.id.mViewAd);
                                    if (viewAd != null) {
                                        id = R.id.mViewApply;
                                        if (ViewBindings.findChildViewById(view, R.id.mViewApply) != null) {
                                            // The cast happens before mViewContinue is checked, so
                                            // a root of any other type fails with
                                            // ClassCastException rather than the missing-view
                                            // error.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            id = R.id.mViewContinue;
                                            if (ViewBindings.findChildViewById(view, R.id.mViewContinue) != null) {
                                                return new PermissionBinding(root, btnApply, lottieAnimationView,
                                                        nativeAdContainer, switchNotify, switchPhone, tvStatus, viewAd);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the first missing view; for example, if
        // mSwitchPhone is absent the message names mSwitchPhone.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // This is the FrameLayout that initData clears and fills with the ad layout.
        adContainer = ((PermissionBinding) getBinding()).nativeAdContainer;
    }

    @Override
    public final void initData() {
        // The same two permissions are checked again in refreshSwitches to set the phone switch.
        permissionHelper = new PermissionHelper(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"}, requestCode);
        if (BaseAdActivity.isNativeAdsEnabled()) {
            if (adContainer != null) {
                // Clearing first keeps a repeated initData from stacking a second ad layout in the
                // container.
                adContainer.removeAllViews();
            }
            // FirebaseRemoteConfig.getLong returns 0 for a missing key, so only an explicit 1
            // picks the medium or above variant; for example, size 1 with position 0 gives
            // medium-below, and size 0 with position 1 gives small-above.
            long safeNativeSize = FirebaseRemoteConfig.getInstance().getLong("native_permission_size");
            long safeNativePosition = FirebaseRemoteConfig.getInstance().getLong("native_permission_position_button");
            View adView;
            if (safeNativeSize == 1L) {
                if (safeNativePosition == 1L) {
                    adView = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                } else {
                    adView = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                }
            } else {
                if (safeNativePosition == 1L) {
                    adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                } else {
                    adView = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
                    if (adContainer != null) {
                        adContainer.addView(adView);
                    }
                }
            }
            // The ad view is looked up inside whichever of the four layouts was added; with no
            // container nativeAds stays null, and onDestroy then skips destroy.
            nativeAds = adContainer == null ? null : adContainer.findViewById(R.id.mNativeAdsLoading);
            if (AdGate.isEnabled(this) && nativeAds != null) {
                // Loads only when AdGate allows ads and the chosen layout actually contains
                // mNativeAdsLoading.
                nativeAds.loadAd(getString(R.string.g_native_permission), new ViewHelper(8, this));
            }
        }
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initScreen() {
        ((PermissionBinding) getBinding()).switchPhone.setOnCheckedChangeListener(new ControlListener(this, 0));
        ((PermissionBinding) getBinding()).switchNotify.setOnCheckedChangeListener(new ControlListener(this, 1));
        ((PermissionBinding) getBinding()).btnApply.setOnClickListener(new ClickHandler(this, 6));
    }

    /**
     * setChecked notifies the OnCheckedChangeListener set in initScreen when the state changes, so
     * a refresh can run ControlListener as well as redraw the switches.
     */
    public final void refreshSwitches() {
        if (permissionHelper != null) {
            PermissionHelper helper = permissionHelper;
            ((PermissionBinding) getBinding()).switchPhone.setChecked(helper.hasPermissions(new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA"}));
        }
        
        ((PermissionBinding) getBinding()).switchNotify.setChecked(isNotificationListenerEnabled(this));
        
        // The status reads "allow" only when both switches end up on; any other mix shows the
        // "later" text.
        if (((PermissionBinding) getBinding()).switchPhone.isChecked() && ((PermissionBinding) getBinding()).switchNotify.isChecked()) {
            ((PermissionBinding) getBinding()).tvStatus.setText(R.string.string_permission_allow);
        } else {
            ((PermissionBinding) getBinding()).tvStatus.setText(R.string.string_permission_later);
        }
    }

    /**
     * Runs once the phone and camera permissions are granted (the phone switch's onGranted): the
     * try-it screen lets the user test the flash at once, and closing it comes back here.
     */
    public final void proceed() {
        startActivity(new Intent(this, TryItActivity.class));
    }

    /**
     * The secure setting holds a colon-separated list of flattened component names. The method
     * returns true as soon as one entry's package equals this context's package, and false when
     * the setting is null or empty or nothing matches; for example, "p.one/.A:p.two/.B" with
     * package p.two returns true on the second entry.
     */
    public final boolean isNotificationListenerEnabled(Context context) {
        String packageName = context.getPackageName();
        
        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            // Split on ':' and drop trailing empty entries
            List<String> parts = new Regex(":").split(flat, 0);
            List<String> entries = CollectionsKt.emptyList();
            if (!parts.isEmpty()) {
                ListIterator<String> iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        // After previous(), nextIndex() is the index of the element just read, so
                        // +1 keeps it; ["a","b","",""] yields index 1 and take(2) gives ["a","b"],
                        // while an all-empty list leaves entries empty.
                        entries = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            final String[] names = entries.toArray(new String[0]);

            
            int length = names.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String name = names[i];
                i++;
                // unflattenFromString returns null for an entry without a '/', and such entries
                // are skipped rather than ending the search.
                ComponentName componentName = ComponentName.unflattenFromString(name);
                if (componentName != null) {
                    if (TextUtils.equals(packageName, componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getWindow().setStatusBarColor(Color.parseColor("#0A0E17"));
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        if (nativeAds != null) {
            NativeAdsMod nativeAdsMod = nativeAds;
            // The ad is released before super.onDestroy tears the activity down.
            nativeAdsMod.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Paused here and resumed in onResume, so the animation only plays while the screen is in
        // the foreground.
        LottieAnimationView lottieAnimationView = ((PermissionBinding) getBinding()).lottieAnimationView;
        lottieAnimationView.pauseAnimation();
        super.onPause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper exists only once initData has run; a result arriving before that is not
        // forwarded.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionHelper != null) {
            PermissionHelper permissionHelper = this.permissionHelper;
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on every resume lets the switches reflect grants the user made on other
        // screens, such as the system notification-access settings.
        refreshSwitches();
        ((PermissionBinding) getBinding()).lottieAnimationView.resumeAnimation();
    }
}
