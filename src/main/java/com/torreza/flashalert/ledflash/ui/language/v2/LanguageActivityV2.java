/*
 * Runs a second language-picker screen on a LanguageV2Binding, with the status bar painted black
 * before the base onCreate runs. initData wires the RecyclerView to the items list, may place one
 * of four native ad layouts chosen by remote config into the ad container, and starts a
 * LanguageLoadTask of type 2 with the device's current language code. Unlike the other pickers,
 * Done applies no locale and writes no preference here. It only passes a LanguageDoneAction in
 * mode 0 to showInterstitialAd, and the toolbar home button always finishes. initListeners also
 * hides the action bar's up and home icons. onDestroy releases the native ad and cancels a loader
 * still at status 2.
 */
package com.torreza.flashalert.ledflash.ui.language.v2;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemAdapter;

import ads.AdGate;

import bindings.LanguageV2Binding;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.ToolbarHelper;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.BaseAdActivity;

import app.rate.ViewHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.language.LanguageListUpdater;
import app.language.LanguageLoadTask;

import languagev2.LanguageDoneAction;

import model.LanguageItem;

/* --------------------------------------------------------------------------
 * LanguageActivityV2
 * Phiên bản 2 của màn hình chọn ngôn ngữ.
 *
 *  - status bar màu đen
 *  - LanguageLoadTask để load danh sách ngôn ngữ
 *  - native ad / interstitial khi bấm Done
 * -------------------------------------------------------------------------- */
public final class
    LanguageActivityV2
    extends BaseAdActivity
{
    /* =========================
     * STATE
     * ========================= */

    public static final int FLAGS = 0;

    /**
     * Found inside adContainer after a layout is inflated. It stays null when native ads are off
     * or when the layout has no mNativeAdsLoading view.
     */
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;

    /** Danh sách ngôn ngữ load async */
    public final ArrayList<LanguageItem> items = new ArrayList<>();
    /**
     * Held so that onDestroy and a repeated initData can cancel a task whose status is 2.
     */
    public LanguageLoadTask languageLoader;

    /* =========================
     * ACTIVITY LIFECYCLE
     * ========================= */

    @Override
    public final void
    onCreate(Bundle savedInstanceState)
    {
        /* v2 UI: đổi màu status bar */
        getWindow().setStatusBarColor(
            Color.parseColor("#000000")
        );
        // The status bar color is set on the window before super.onCreate, so it is in place
        // before the base class builds the screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewBinding
    createBinding()
    {
        // initViews and initData cast getBinding() to LanguageV2Binding, so this return type and
        // those casts must match.
        return LanguageV2Binding.inflate(
            getLayoutInflater()
        );
    }

    @Override
    public final void
    initViews()
    {
        // Each view field may be null afterwards. Every later use in initData and initListeners
        // checks for null first.
        toolbar = (MaterialToolbar) ((LanguageV2Binding) getBinding()).toolbarLayout.toolbar;
        recyclerView = ((LanguageV2Binding) getBinding()).recyclerView;
        adContainer = ((LanguageV2Binding) getBinding()).adContainer;
    }

    @Override
    public final void
    initData()
    {
        // Updater cho danh sách ngôn ngữ
        LanguageListUpdater updater = new LanguageListUpdater(
            this,
            UPDATER_TYPE_V2
        );

        // Stored in a field so the RecyclerView and this activity share one layout manager.
        linearLayoutManager =
            new LinearLayoutManager(this);

        // This adapter gets a ViewHelper built with 4 and mode 2. The updater and the loader get
        // the same mode.
        ItemAdapter adapter =
            new ItemAdapter(
                items,
                this,
                new ViewHelper(4, this),
                UPDATER_TYPE_V2
            );

        if (recyclerView != null) {
            // Without a layout manager the RecyclerView lays out no rows, so the three setup steps
            // only take effect when the view exists.
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (recyclerView != null) {
            // Content changes will not resize the RecyclerView, so it can skip re-measuring its
            // parent on updates.
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        // Native ad
        if (isNativeAdsEnabled()) {

            if (adContainer != null) {
                // Emptying the container first means a repeated initData holds exactly one ad
                // layout.
                adContainer.removeAllViews();
            }

            // A missing key gives 0 from getLong, which selects the small layout. Size 1 with
            // position 1, for example, inflates the medium layout with its button above.
            long nativeSize =
                FirebaseRemoteConfig.getInstance().getLong("native_language_size");

            // Only 1 means the button above; 0 or any other value selects the below layout.
            long nativePosition =
                FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");

            if (nativeSize == 1) {
                if (nativePosition == 1) {
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_medium_border_button_above,
                            null
                        );
                    // Inflating with a null parent drops the layout's root params, so the
                    // container's addView gives it the default FrameLayout params.
                    if (adContainer != null) adContainer.addView(view);
                } else {
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_medium_border_button_below,
                            null
                        );
                    if (adContainer != null) adContainer.addView(view);
                }
            } else {
                if (nativePosition == 1) {
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_small_border_button_above,
                            null
                        );
                    if (adContainer != null) adContainer.addView(view);
                } else {
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_small_border_button_bellow,
                            null
                        );
                    if (adContainer != null) adContainer.addView(view);
                }
            }

            // The lookup searches only the container, so the cast assumes every one of the four
            // layouts uses a NativeAdsMod for mNativeAdsLoading.
            nativeAds =
                (adContainer != null)
                    ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading)
                    : null;

            // style container ad
            try {
                // Builds a rounded background with an outline from two remote config color
                // strings.
                GradientDrawable adBg = new GradientDrawable();
                // An unparseable or empty color string makes Color.parseColor throw
                // IllegalArgumentException, which goes to the catch below.
                adBg.setColor(
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_background_ads_language")
                    )
                );
                // The radius of 12 and stroke width of 4 are raw pixels, so they look smaller on
                // denser screens.
                adBg.setCornerRadius(12f);
                adBg.setStroke(
                    4,
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_language")
                    )
                );

                if (adContainer != null) {
                    // The background is set only after both colors parse; a failure on either
                    // leaves the container unstyled.
                    adContainer.setBackgroundDrawable(adBg);
                }

            } catch (Exception e) {
                // Any styling exception ends here, so the ad load still runs after a bad color
                // string.
                LOGGER.getTag();
                e.getMessage();
            }

            // load ad native nếu được phép
            if (AdGate.isEnabled(this)) {
                if (nativeAds != null) {
                    // This ad load passes a ViewHelper built with 5. It runs only when AdGate
                    // allows it and the NativeAdsMod was found.
                    nativeAds.loadAd(
                        getString(R.string.g_native_language),
                        new ViewHelper(5, this)
                    );
                }
            }
        }

        // Load ngôn ngữ async bằng current locale
        if (languageLoader != null &&
            languageLoader.status == 2) {
            // A task at status 2 is cancelled before the field is replaced, so two loaders do not
            // run side by side.
            languageLoader.cancel();
        }

        languageLoader =
            new LanguageLoadTask(
                this,
                updater,
                UPDATER_TYPE_V2
            );

        // The default locale's language code, for example "vi" for a Vietnamese locale, is the
        // single task argument.
        languageLoader.execute(
            new String[]{Locale.getDefault().getLanguage()}
        );
    }

    @Override
    public final void
    initListeners()
    {
        // cấu hình toolbar
        ToolbarHelper.setUpToolbar(toolbar, this);

        if (toolbar != null) {
            toolbar.setTitle(
                getString(R.string.string_language_title)
            );
        }

        // cấu hình action bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // With the up and home icons turned off, the home branch in onOptionsItemSelected has
            // no default icon to trigger it.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // getSupportActionBar is read again, so this check works even if the first read
            // returned null.
            actionBar.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public final void
    initScreen()
    {
        // nothing extra
    }

    /* =========================
     * MENU / INTERACTION
     * ========================= */

    @Override
    public final boolean
    onCreateOptionsMenu(Menu menu)
    {
        // This screen uses the menu_done_v2 layout, and onOptionsItemSelected still checks for
        // R.id.menu_done from it.
        getMenuInflater().inflate(R.menu.menu_done_v2, menu);
        return true;
    }

    @Override
    public final boolean
    onOptionsItemSelected(MenuItem menuItem)
    {
        final int itemId = menuItem.getItemId();

        // nút back của toolbar -> finish()
        if (itemId == android.R.id.home) {
            // There is no return after finish, so control still reaches the Done check below,
            // which cannot match this id.
            finish();
        }

        // nhấn Done -> show interstitial
        if (itemId == R.id.menu_done) {
            // Nothing is saved and no locale is applied here, so whatever Done achieves is left to
            // LanguageDoneAction once it receives control.
            showInterstitialAd(
                new LanguageDoneAction(
                    this,
                    CLICK_MODE_DONE
                )
            );
        }

        // Every menu id is reported as handled, including ones matched by neither branch.
        return true;
    }

    /* =========================
     * RELEASE
     * ========================= */

    @Override
    public final void
    onDestroy()
    {
        if (nativeAds != null) {
            // The native ad is freed before the base class tears the screen down.
            nativeAds.destroy();
        }

        if (languageLoader != null &&
            languageLoader.status == 2) {
            // Loaders in a status other than 2 are not cancelled.
            languageLoader.cancel();
        }

        super.onDestroy();
    }

    /* =========================
     * CONSTANT
     * ========================= */

    private static final int UPDATER_TYPE_V2 = 2;

    /**
     * In this class CLICK_MODE_DONE is 0, and it is passed to LanguageDoneAction unchanged.
     */
    private static final int CLICK_MODE_DONE = 0;
}
