/*
 * Screen with a close control, a test control and a native ad slot, built on the BaseAdActivity
 * hooks. createBinding inflates the layout and checks for seven views, keeping three of them plus
 * the root in TryItBinding. initViews copies the ad container out of that binding. initData then
 * fills that container with an ad layout, and loads an ad only when isNativeAdsEnabled and
 * AdGate.isEnabled both allow it. initViews must run before initData, otherwise adContainer is
 * null and no ad view is added. The ad view found in initData is kept in nativeAds so onDestroy
 * can release it.
 */
package com.torreza.flashalert.ledflash.ui.tryit;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;

import androidx.viewbinding.ViewBinding;

import listeners.ControlListener;

import app.core.BaseAdActivity;

import databinding.TryItBinding;

import app.rate.ViewHelper;

import ads.AdGate;

public final class TryItActivity extends BaseAdActivity {
    public boolean isAdShown = false;
    /**
     * Set in initData; stays null when ads are disabled or there is no container, which onDestroy
     * checks.
     */
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    /**
     * Both controls share ControlListener, told apart by the index passed with this activity: 0
     * for close, 1 for test.
     */
    @Override
    public final void initScreen() {
        ((TryItBinding) getBinding()).closeButton.setOnClickListener(new ControlListener(this, 0));
        ((TryItBinding) getBinding()).testButton.setOnClickListener(new ControlListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the color is set ahead of whatever the base class does
        // during creation.
        getWindow().setStatusBarColor(Color.parseColor("#0A0E17"));
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_try_it, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.mImgClose;
        AppCompatImageButton closeButton = ViewBindings.findChildViewById(view, R.id.mImgClose);
        // mImgFlash, mViewAd, mViewFind and mViewTest are only checked for presence and are not
        // passed to the binding.
        if (closeButton != null) {
            id = R.id.mImgFlash;
            if (ViewBindings.findChildViewById(view, R.id.mImgFlash) != null) {
                id = R.id.mNativeAdContainer;
                FrameLayout nativeAdContainer = ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
                if (nativeAdContainer != null) {
                    id = R.id.mTvTest;
                    AppCompatTextView testButton = ViewBindings.findChildViewById(view, R.id.mTvTest);
                    if (testButton != null) {
                        id = R.id.mViewAd;
                        if (ViewBindings.findChildViewById(view, R.id.mViewAd) != null) {
                            id = R.id.mViewFind;
                            if (ViewBindings.findChildViewById(view, R.id.mViewFind) != null) {
                                id = R.id.mViewTest;
                                if (ViewBindings.findChildViewById(view, R.id.mViewTest) != null) {
                                    return new TryItBinding((ConstraintLayout) view, closeButton, nativeAdContainer,
                                            testButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if mTvTest is absent, id was last set to mTvTest, so the message names that
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
        adContainer = ((TryItBinding) getBinding()).adContainer;
    }

    @Override
    public final void initData() {
        if (isNativeAdsEnabled()) {
            if (adContainer != null) {
                // Clearing first keeps a repeat call from stacking a second ad layout in the
                // container.
                adContainer.removeAllViews();
            }

            @SuppressLint("InflateParams") View layoutNative = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
            if (adContainer != null) {
                adContainer.addView(layoutNative);
            }

            // Looked up inside the freshly added layout; null if the container is missing or the
            // layout lacks mNativeAdsLoading, and then nothing is loaded.
            nativeAds = adContainer != null ? adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            // Inflating depends on isNativeAdsEnabled alone, but loading also needs
            // AdGate.isEnabled, so a closed gate leaves an empty ad layout in place.
            if (AdGate.isEnabled(this)) {
                if (nativeAds != null) {
                    nativeAds.loadAd(getString(R.string.g_native), new ViewHelper(10, this));
                }
            }

        }
    }

}
