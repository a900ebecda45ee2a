/*
 * Full-screen two-page tutorial with a dots indicator, a done control and a native ad slot shaped
 * by Remote Config. onCreate hides the action bar and system bars before the base class runs.
 * createBinding inflates the layout and checks six views, keeping five in TutorialBinding.
 * initViews copies the pager and ad container out of the binding, and initScreen registers a
 * page-change callback and the done handler. initData builds the page list, attaches the adapter
 * and indicator, then picks, styles and loads the ad layout. The pager and container fields are
 * null until initViews runs, which is why each use of them is null-checked.
 */
package com.torreza.flashalert.ledflash.ui.tutorial;

import androidx.core.view.WindowInsetsControllerCompat;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;


import pager.PageChangeListener;

import java.util.ArrayList;

import androidx.appcompat.app.ActionBar;

import app.core.BaseAdActivity;

import databinding.TutorialBinding;

import app.rate.ViewHelper;


import app.dialog.ClickHandler;

import model.TutorialPage;

import adapter.TutorialPagerAdapter;


import ads.AdGate;

public final class TutorialActivity extends BaseAdActivity {
    public ViewPager2 viewPager;
    public FrameLayout adContainer;
    public NativeAdsMod nativeAds;

    /**
     * Rebuilt from scratch in initData and handed to TutorialPagerAdapter; clearing first keeps
     * repeated calls at two pages.
     */
    public final ArrayList<TutorialPage> pages = new ArrayList<>();

    @Override
    public final void initScreen() {
        if (viewPager != null) {
            // PageChangeListener receives this activity and index 1; registration is skipped while
            // the pager field is still null.
            viewPager.registerOnPageChangeCallback(new PageChangeListener(1, this));
        }
        ((TutorialBinding) getBinding()).doneText.setOnClickListener(new ClickHandler(this, 8));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Lets the window extend past the screen edges, so content can sit under the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);

        // Hidden bars come back for a while when the user swipes from an edge, then hide again.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        windowInsetsController.hide(7);
        // All window and bar setup runs before super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        // nativeAds is null when ads were disabled or the container was missing, so destroy is
        // only called on a view that initData found.
        if (nativeAds != null) {
            nativeAds.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_tutorial, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.mDotsIndicator;
        DotsIndicator dotsIndicator = ViewBindings.findChildViewById(view, R.id.mDotsIndicator);
        if (dotsIndicator != null) {
            id = R.id.mNativeAdContainer;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(view, R.id.mNativeAdContainer);
            if (nativeAdContainer != null) {
                id = R.id.mTvDone;
                AppCompatTextView doneText = ViewBindings.findChildViewById(view, R.id.mTvDone);
                if (doneText != null) {
                    id = R.id.mViewAd;
                    FrameLayout adView = ViewBindings.findChildViewById(view, R.id.mViewAd);
                    if (adView != null) {
                        id = R.id.mViewNext;
                        // mViewNext is only checked for presence; it is not stored in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.mViewNext) != null) {
                            id = R.id.mViewPager;
                            ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.mViewPager);
                            if (pager != null) {
                                return new TutorialBinding((ConstraintLayout) view, dotsIndicator, nativeAdContainer,
                                        doneText, adView, pager);
                            }
                        }
                    }
                }
            }
        }
        // Example: with mTvDone absent, id stops at mTvDone and the exception names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
        viewPager = ((TutorialBinding) getBinding()).viewPager;
        adContainer = ((TutorialBinding) getBinding()).adContainer;
    }

    @Override
    public final void initData() {
        pages.clear();
        pages.add(new TutorialPage(
                getString(R.string.app_name),
                getString(R.string.string_tutorial_content_1),
                "bg_tutorial_1.jpg"
        ));
        pages.add(new TutorialPage(
                getString(R.string.app_name),
                getString(R.string.string_tutorial_content_2),
                "bg_tutorial_2.jpg"
        ));
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this, pages);
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
        }
        // The indicator is bound after setAdapter so it has the adapter's two pages to track.
        if (viewPager != null) {
            ((TutorialBinding) getBinding()).dotsIndicator.setViewPager2(viewPager);
        }

        if (isNativeAdsEnabled()) {
            if (adContainer != null) {
                adContainer.removeAllViews();
            }
            // Both keys are read as longs; Remote Config returns 0 for a key with no value, which
            // here selects the small layout with the button below.
            long sizeNativeTutorial = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_size");
            long position = FirebaseRemoteConfig.getInstance().getLong("native_tutorial_position_button");

            @SuppressLint("InflateParams") View layoutNative;
            // Only the value 1 picks the medium layout, and only 1 picks the button-above variant;
            // any other number, such as 0 or 2, falls to the small or below variant.
            if (sizeNativeTutorial == 1) {
                if (position == 1) {
                    layoutNative = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(layoutNative);
                    }
                } else {
                    layoutNative = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, null);
                    if (adContainer != null) {
                        adContainer.addView(layoutNative);
                    }
                }
            } else {
                if (position == 1) {
                    layoutNative = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, null);
                    if (adContainer != null) {
                        adContainer.addView(layoutNative);
                    }
                } else {
                    layoutNative = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, null);
                    if (adContainer != null) {
                        adContainer.addView(layoutNative);
                    }
                }
            }
            // Each of the four layouts must contain a mNativeAdsLoading view for this lookup to
            // succeed; otherwise nativeAds stays null and no ad loads.
            nativeAds = adContainer != null ? adContainer.findViewById(R.id.mNativeAdsLoading) : null;
            try {
                // Background and stroke colors come from Remote Config strings; if either fails to
                // parse, Color.parseColor throws, the catch skips the styling, and ad loading
                // still goes ahead.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_background_ads_tutorial")));
                // Corner radius 12 and stroke width 4 are in pixels, so their size on screen
                // varies with screen density.
                gradientDrawable.setCornerRadius(12f);
                gradientDrawable.setStroke(4, Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_tutorial")));
                if (adContainer != null) {
                    adContainer.setBackgroundDrawable(gradientDrawable);
                }
            } catch (Exception e) {
                BaseAdActivity.LOGGER.getTag();
                e.getMessage();
            }
            // Loading uses the tutorial ad unit string, separate from the one on the test screen,
            // and also requires AdGate.isEnabled.
            if (AdGate.isEnabled(this)) {
                if (nativeAds != null) {
                    nativeAds.loadAd(getString(R.string.g_native_tutorial), new ViewHelper(11, this));
                }
            }
        }
    }
}
