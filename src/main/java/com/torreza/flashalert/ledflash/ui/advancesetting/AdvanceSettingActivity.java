package com.torreza.flashalert.ledflash.ui.advancesetting;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.AdGate;

import com.bumptech.glide.ToolbarHelper;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.firebase.components.MergedCallback;

import app.core.BaseAdActivity;

import databinding.ActivityAdvancedSettingBinding;
import databinding.ToolbarBinding;

import app.flashlight.FlashSeekListener;

import java.util.Arrays;
import java.util.Locale;

import prefs.AppPrefs;

import app.rate.ViewHelper;

import kotlin.jvm.internal.Intrinsics;

import settings.FlashModeCheckListener;

import androidx.viewbinding.ViewBinding;

/**
 * AdvanceSettingActivity is responsible for managing the advanced settings
 * of the flashlight application. This activity allows users to configure
 * various flash modes, including silent and vibrate options, and enables
 * features like battery saving and phone usage detection for flash activation.
 *
 * The activity shows native ads, and an interstitial ad when navigating back.
 */
public final class AdvanceSettingActivity extends BaseAdActivity {

    public NativeAdsMod nativeAds;
    /**
     * Null until initViews assigns it. initData checks it before every use, so the ad views are
     * simply not added if it is still null.
     */
    public FrameLayout adContainer;
    public Toolbar toolbar;

    /**
     * Inflates the layout for the AdvanceSettingActivity and returns the corresponding
     * ActivityAdvancedSettingBinding object.
     *
     * @return {@link ViewBinding} The binding object for the advanced setting activity.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_advanced_setting, null, false);
        // id always holds the view currently being looked up, so the exception at the end names
        // the first view that was not found.
        int id = R.id.mChbNormal;
        CheckBox normalBox = ViewBindings.findChildViewById(view, R.id.mChbNormal);
        if (normalBox != null) {
            id = R.id.mChbSilent;
            CheckBox silentBox = ViewBindings.findChildViewById(view, R.id.mChbSilent);
            if (silentBox != null) {
                id = R.id.mChbVibrate;
                CheckBox vibrateBox = ViewBindings.findChildViewById(view, R.id.mChbVibrate);
                if (vibrateBox != null) {
                    id = R.id.mImBattery;
                    // The image views are only checked for presence and are not kept in the
                    // binding, but a missing one still makes binding fail.
                    if (ViewBindings.findChildViewById(view, R.id.mImBattery) != null) {
                        id = R.id.mImgAdvanceSetting;
                        if (ViewBindings.findChildViewById(view, R.id.mImgAdvanceSetting) != null) {
                            id = R.id.mImgBatterySave;
                            if (ViewBindings.findChildViewById(view, R.id.mImgBatterySave) != null) {
                                id = R.id.mImgBatteryValue;
                                if (ViewBindings.findChildViewById(view, R.id.mImgBatteryValue) != null) {
                                    id = R.id.mImgPhone;
                                    if (ViewBindings.findChildViewById(view, R.id.mImgPhone) != null) {
                                        id = R.id.mNativeAdContainer;
                                        FrameLayout nativeAdContainer = ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                                        if (nativeAdContainer != null) {
                                            id = R.id.mPageSliderBattery;
                                            AppCompatSeekBar batterySlider = ViewBindings.findChildViewById(view, R.id.mPageSliderBattery);
                                            if (batterySlider != null) {
                                                id = R.id.mSwitchBatterySave;
                                                Switch batterySaveSwitch = ViewBindings.findChildViewById(view, R.id.mSwitchBatterySave);
                                                if (batterySaveSwitch != null) {
                                                    id = R.id.mSwitchUsePhone;
                                                    Switch usePhoneSwitch = ViewBindings.findChildViewById(view, R.id.mSwitchUsePhone);
                                                    if (usePhoneSwitch != null) {
                                                        id = R.id.mTvValue;
                                                        AppCompatTextView valueText = ViewBindings.findChildViewById(view, R.id.mTvValue);
                                                        if (valueText != null) {
                                                            id = R.id.mViewAd;
                                                            FrameLayout viewAd = ViewBindings.findChildViewById(view, R.id.mViewAd);
                                                            if (viewAd != null) {
                                                                id = R.id.mViewToolbar;
                                                                View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                                                                if (toolbarView != null) {
                                                                    // The mViewToolbar view is cast directly to Toolbar,
                                                                    // so the included layout's root must be a Toolbar,
                                                                    // or this throws ClassCastException.
                                                                    Toolbar toolbar = (Toolbar) toolbarView;
                                                                    ToolbarBinding toolbarBinding = new ToolbarBinding(2, toolbar, toolbar);
                                                                    return new ActivityAdvancedSettingBinding((ConstraintLayout) view,
                                                                            normalBox, silentBox, vibrateBox, nativeAdContainer,
                                                                            batterySlider, batterySaveSwitch, usePhoneSwitch,
                                                                            valueText, viewAd, toolbarBinding);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if mChbSilent is absent, the
        // lookups stop there and the message names mChbSilent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Initializes the screen and sets up listeners for UI elements related to flash modes.
     * This method configures listeners for the checkboxes controlling the flash modes
     * (normal, silent, vibrate), the switches for flashing while the phone is in use
     * and for battery saving, and the battery threshold seek bar.
     */
    @Override
    public final void initScreen() {
        ((ActivityAdvancedSettingBinding) getBinding()).mChbNormal.setOnCheckedChangeListener(new FlashModeCheckListener(0));

        ((ActivityAdvancedSettingBinding) getBinding()).mChbSilent.setOnCheckedChangeListener(new FlashModeCheckListener(1));

        ((ActivityAdvancedSettingBinding) getBinding()).mChbVibrate.setOnCheckedChangeListener(new FlashModeCheckListener(2));

        ((ActivityAdvancedSettingBinding) getBinding()).mSwitchUsePhone.setOnCheckedChangeListener(new FlashModeCheckListener(3));

        ((ActivityAdvancedSettingBinding) getBinding()).mSwitchBatterySave.setOnCheckedChangeListener(new FlashModeCheckListener(4));

        ((ActivityAdvancedSettingBinding) getBinding()).mPageSliderBattery.setOnSeekBarChangeListener(new FlashSeekListener(2, this));
    }

    /**
     * Initializes the views for the activity.
     *
     * This method sets up the toolbar and the ad container for native ads by binding
     * the views from the binding object.
     *
     */
    @Override
    public final void initViews() {
        // The included toolbar's root view is stored so that initListeners can set the title on
        // it.
        this.toolbar = (Toolbar) ((ActivityAdvancedSettingBinding) getBinding()).mViewToolbar.toolbar;
        this.adContainer = ((ActivityAdvancedSettingBinding) getBinding()).mNativeAdContainer;
    }

    /**
     * Loads data from SharedPreferences and updates UI elements with the loaded settings.
     * This method initializes the checkboxes, switches, and seek bar based on stored
     * preferences regarding flash modes and battery saving options.
     */
    @Override
    public final void initData() {
        ((ActivityAdvancedSettingBinding) getBinding()).mChbNormal.setChecked(Intrinsics.areEqual(AppPrefs.getBoolean("flash_mode_normal", true), Boolean.TRUE));

        ((ActivityAdvancedSettingBinding) getBinding()).mChbSilent.setChecked(Intrinsics.areEqual(AppPrefs.getBoolean("flash_mode_silent", true), Boolean.TRUE));

        ((ActivityAdvancedSettingBinding) getBinding()).mChbVibrate.setChecked(Intrinsics.areEqual(AppPrefs.getBoolean("flash_mode_vibrate", true), Boolean.TRUE));

        ((ActivityAdvancedSettingBinding) getBinding()).mSwitchUsePhone.setChecked(Intrinsics.areEqual(AppPrefs.getBoolean("flash_when_using_phone", false), Boolean.TRUE));

        ((ActivityAdvancedSettingBinding) getBinding()).mSwitchBatterySave.setChecked(Intrinsics.areEqual(AppPrefs.getBoolean("flash_battery_save", false), Boolean.TRUE));
        ((ActivityAdvancedSettingBinding) getBinding()).mPageSliderBattery.setProgress(AppPrefs.getInt(15, "flash_battery_save_value"));
        // The label is built from the stored value, not from the seek bar, and defaults to 15 when
        // nothing is saved. For example, a stored 30 is shown as "30 %", with a space before the
        // sign.
        AppCompatTextView appCompatTextView = ((ActivityAdvancedSettingBinding) getBinding()).mTvValue;
        Locale locale = Locale.getDefault();
        // The default locale decides the digits shown, so some locales may not use ASCII numerals.
        String format = String.format(locale, "%s %s", Arrays.copyOf(new Object[]{String.valueOf(AppPrefs.getInt(15, "flash_battery_save_value")), "%"}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        appCompatTextView.setText(format);
        // Existing children are removed first, so running initData again does not stack a second
        // ad layout in the container.
        if (isNativeAdsEnabled()) {
            FrameLayout frameLayout = adContainer;
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
            long position = getNativeInsidePosition();
            // Only position 1 uses the "above" layout; any other value, including 0, falls through
            // to the "bellow" layout.
            if (position == 1L) {
                LayoutInflater layoutInflater = getLayoutInflater();
                View adView = layoutInflater.inflate(R.layout.view_native_small_border_button_above, null);
                FrameLayout container = adContainer;
                if (container != null) {
                    container.addView(adView);
                }
            } else {
                LayoutInflater layoutInflater = getLayoutInflater();
                View adView = layoutInflater.inflate(R.layout.view_native_small_border_button_bellow, null);
                FrameLayout container = adContainer;
                if (container != null) {
                    container.addView(adView);
                }
            }
            FrameLayout container = adContainer;
            // The ad view is found inside whichever layout was just added. It stays null when the
            // container is null or the layout lacks mNativeAdsLoading, and later uses check for
            // that.
            this.nativeAds = container != null ? (NativeAdsMod) container.findViewById(R.id.mNativeAdsLoading) : null;
            // nativeAds is assigned even when AdGate blocks loading. onDestroy then still calls
            // destroy on it, even though no ad was requested.
            if (AdGate.isEnabled(this)) {
                NativeAdsMod nativeAdsMod = this.nativeAds;
                if (nativeAdsMod != null) {
                    nativeAdsMod.loadAd(getString(R.string.g_native), new ViewHelper(1, this));
                }
            }
        }
    }

    /**
     * Sets up the toolbar and specifies the screen title in it.
     */
    @Override
    public final void initListeners() {
        // The title is set only when the toolbar was bound. A null toolbar is still passed to
        // ToolbarHelper.setUpToolbar.
        ToolbarHelper.setUpToolbar(this.toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_advanced_setting));
        }
    }

    /**
     * Handles the response from the option item selection.
     * Checks if the selected item is the Home button from the action bar.
     * If the interstitial back activity is not enabled, finishes the current activity.
     * Otherwise, shows an interstitial ad with a predefined callback type.
     *
     * @param menuItem The selected menu item.
     * @return always true.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Only the home item is handled here. Every other item also returns true and is reported
        // as consumed without any action.
        if (menuItem.getItemId() == android.R.id.home) {
            if (!isInterBackActivityEnabled()) {
                finish();
                return true;
            }
            // On this path the activity is not finished here; the MergedCallback built with type 10
            // is handed to the ad call instead.
            int callbackType = 10;
            showInterstitialAd(new MergedCallback(callbackType, this));
        }
        return true;
    }

    /**
     * Lifecycle method called when the activity is being destroyed.
     * Ensures that any resources used by nativeAds are released,
     * then calls the superclass's onDestroy method.
     */
    @Override
    public final void onDestroy() {
        // The native ad is released before the superclass tears down the activity, and only if one
        // was found in initData.
        NativeAdsMod nativeAdsMod = this.nativeAds;
        if (nativeAdsMod != null) {
            nativeAdsMod.destroy();
        }
        super.onDestroy();
    }
}
