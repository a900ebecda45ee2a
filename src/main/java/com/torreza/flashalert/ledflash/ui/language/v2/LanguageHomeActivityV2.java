/*
 * Runs a third language-picker screen on a LanguageV2Binding, with a black status bar set before
 * the base onCreate. initData wires the RecyclerView to the items list and may inflate one of four
 * native ad layouts chosen by remote config. It then starts a LanguageLoadTask of type 3 with the
 * device's current language code. On Done, the first selected item's code goes to LocaleSetter, 1
 * is stored under "user_setting_language", and a LanguageListener in mode 1 goes to
 * showInterstitialAd. The toolbar home button finishes at once, or takes the same path in mode 0
 * when the back interstitial is enabled. onDestroy releases the native ad and cancels a loader
 * still at status 2.
 */
package com.torreza.flashalert.ledflash.ui.language.v2;

import android.content.SharedPreferences;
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
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.core.BaseAdActivity;

import app.rate.ViewHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.language.LanguageListUpdater;
import app.language.LanguageLoadTask;

import languagev2.LanguageListener;

import model.LanguageItem;

import config.AppPrefs;
import settings.LocaleSetter;

import app.util.Utils;

/* -------------------------------------------------------------------------
 * LanguageHomeActivityV2
 * Phiên bản 2 của màn chọn ngôn ngữ.
 *
 *  - back / Done trigger interstitial với LanguageListener
 *  - UI dùng LanguageV2Binding
 *  - Status bar màu đen
 *
 * Logic giống v1: load ngôn ngữ async, hiển thị list,
 * set ngôn ngữ & lưu prefs.
 * ------------------------------------------------------------------------- */
public final class
    LanguageHomeActivityV2
    extends BaseAdActivity
{
    /* =========================
     * STATE
     * ========================= */

    public static final int FLAGS = 0;

    /**
     * Assigned only from inside adContainer, so it stays null when native ads are disabled or the
     * container is missing.
     */
    public NativeAdsMod nativeAds;
    public FrameLayout adContainer;

    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;

    /** Danh sách ngôn ngữ bind vào RecyclerView */
    public final ArrayList<LanguageItem> items = new ArrayList<>();
    /**
     * Kept so a repeated initData and onDestroy can cancel a task that is still at status 2.
     */
    public LanguageLoadTask languageLoader;

    /* =========================
     * ACTIVITY LIFECYCLE
     * ========================= */

    @Override
    public final void
    onCreate(Bundle savedInstanceState)
    {
        /* v2: status bar màu đen */
        getWindow().setStatusBarColor(
            Color.parseColor("#000000")
        );
        // The color is applied to the window before super.onCreate, so it is already set when the
        // base class builds the screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final ViewBinding
    createBinding()
    {
        // initViews and initData cast getBinding() back to LanguageV2Binding, so this return type
        // must match those casts.
        return LanguageV2Binding.inflate(
            getLayoutInflater()
        );
    }

    @Override
    public final void
    initViews()
    {
        // The toolbar, list and container fields stay null until this runs, and every use below
        // checks them for null.
        toolbar = (MaterialToolbar) ((LanguageV2Binding) getBinding()).toolbarLayout.toolbar;
        recyclerView = ((LanguageV2Binding) getBinding()).recyclerView;
        adContainer = ((LanguageV2Binding) getBinding()).adContainer;
    }

    @Override
    public final void
    initData()
    {
        // updater type 3
        LanguageListUpdater updater = new LanguageListUpdater(
            this,
            UPDATER_TYPE_V2
        );

        // Stored as a field so the same layout manager serves the RecyclerView and this activity.
        linearLayoutManager =
            new LinearLayoutManager(this);

        // ItemAdapter mode 2
        ItemAdapter adapter =
            new ItemAdapter(
                items,
                this,
                new ViewHelper(5, this),
                2
            );

        /* setup RecyclerView */
        if (recyclerView != null) {
            // The RecyclerView needs a layout manager before it places any rows. Each setup step
            // is guarded separately.
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (recyclerView != null) {
            // Declares that content updates leave the RecyclerView's size unchanged, which avoids
            // re-measuring the parent.
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            // This adapter takes a ViewHelper built with 5 and mode 2, while the updater and
            // loader use 3.
            recyclerView.setAdapter(adapter);
        }

        /* setup native ad nếu bật */
        if (isNativeAdsEnabled()) {

            if (adContainer != null) {
                // Clearing first keeps exactly one ad layout in the container when initData runs
                // again.
                adContainer.removeAllViews();
            }

            // getLong returns 0 for a key that is not set, which selects the small layout. Size 0
            // with position 1, for example, inflates the small layout with its button above.
            long nativeSize =
                FirebaseRemoteConfig.getInstance().getLong("native_language_size");

            // Only position 1 puts the button above; any other value uses the below variant.
            long nativePosition =
                FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");

            // chọn layout native tùy config
            if (nativeSize == 1) {
                if (nativePosition == 1) {
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_medium_border_button_above,
                            null
                        );
                    // The layout is inflated with a null parent, so its root params are ignored
                    // and addView applies the FrameLayout defaults.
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

            // The cast requires mNativeAdsLoading in each of the four layouts to be a
            // NativeAdsMod.
            nativeAds =
                (adContainer != null)
                    ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading)
                    : null;

            // style ad container
            try {
                // Builds a rounded, outlined background from remote config fill and stroke colors.
                GradientDrawable adBg = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // including an empty one, and execution moves to the catch.
                adBg.setColor(
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_background_ads_language")
                    )
                );
                // The radius of 12 and stroke width of 4 are pixel values, not density-scaled.
                adBg.setCornerRadius(12f);
                adBg.setStroke(
                    4,
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_language")
                    )
                );

                if (adContainer != null) {
                    // The background is applied only when both colors parsed; one bad value leaves
                    // the container unstyled.
                    adContainer.setBackgroundDrawable(adBg);
                }

            } catch (Exception e) {
                // Styling errors stop here, so the native ad below still loads.
                LOGGER.getTag();
                e.getMessage();
            }

            // load native nếu cho phép
            if (AdGate.isEnabled(this)) {
                if (nativeAds != null) {
                    // Loads with a ViewHelper built with 6. The request is sent only if AdGate
                    // allows it and the NativeAdsMod was found.
                    nativeAds.loadAd(
                        getString(R.string.g_native_language),
                        new ViewHelper(6, this)
                    );
                }
            }
        }

        // load danh sách ngôn ngữ async
        if (languageLoader != null &&
            languageLoader.status == 2) {
            // A loader at status 2 is cancelled before the reference is replaced, so only the
            // newest task stays tracked.
            languageLoader.cancel();
        }

        languageLoader =
            new LanguageLoadTask(
                this,
                updater,
                UPDATER_TYPE_V2
            );

        // The device's current language code is the only argument; an English default locale
        // passes "en".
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
    }

    @Override
    public final void
    initScreen()
    {
        // nothing extra
    }

    /* =========================
     * MENU / BACK
     * ========================= */

    @Override
    public final boolean
    onCreateOptionsMenu(Menu menu)
    {
        // Returning true shows the menu_done_v2 items; the Done branch below matches
        // R.id.menu_done from it.
        getMenuInflater().inflate(R.menu.menu_done_v2, menu);
        return true;
    }

    @Override
    public final boolean
    onOptionsItemSelected(MenuItem menuItem)
    {
        // The home and Done checks are separate ifs. The home branch falls through when an
        // interstitial is shown, and the Done check cannot match the same id.
        final int itemId = menuItem.getItemId();

        // nhấn back -> listener mode 0
        if (itemId == android.R.id.home) {

            // With the back interstitial disabled the screen closes at once. Otherwise
            // LanguageListener receives control after the ad.
            if (!isInterBackActivityEnabled()) {
                finish();
                return true;
            }

            showInterstitialAd(
                new LanguageListener(
                    this,
                    CLICK_MODE_BACK
                )
            );
        }

        // nhấn Done -> apply ngôn ngữ & show ads
        if (itemId == R.id.menu_done) {
            // tìm ngôn ngữ selected
            for (LanguageItem userCheck : items) {
                // Boolean.TRUE.equals counts a null selected flag as unselected, so no unboxing
                // error occurs.
                if (!Boolean.TRUE.equals(userCheck.selected)) {
                    continue;
                }

                // apply locale
                LocaleSetter.setLanguage(
                    this,
                    userCheck.code
                );

                // ghi prefs
                if (AppPrefs.preferences == null) {
                    // The static AppPrefs.preferences is filled from Utils.prefsFor("config", 0)
                    // only when it is still null, and later reads reuse it.
                    BaseApplication application = BaseApplication.instance;
                    AppPrefs.preferences =
                        Utils.prefsFor("config", 0);
                }

                // A null preferences object yields no editor. The locale is still applied, but the
                // flag is not written.
                SharedPreferences.Editor editor =
                    (AppPrefs.preferences != null)
                        ? AppPrefs.preferences.edit()
                        : null;

                if (editor != null) {
                    // Writes the literal 1 under "user_setting_language".
                    editor.putInt(
                        "user_setting_language",
                        1
                    );
                }
                if (editor != null) {
                    // apply queues the write and returns at once, before the interstitial is
                    // requested.
                    editor.apply();
                }
                // Only the first selected item counts. With none selected, nothing is applied or
                // saved, but the interstitial still runs.
                break;
            }

            showInterstitialAd(
                new LanguageListener(
                    this,
                    CLICK_MODE_DONE
                )
            );

            return true;
        }

        // Every other menu id is also reported as handled.
        return true;
    }

    @Override
    public final void
    onDestroy()
    {
        // The native ad is destroyed before super.onDestroy tears down the screen.
        if (nativeAds != null) {
            nativeAds.destroy();
        }

        // Only a loader at status 2 is cancelled; others are left alone.
        if (languageLoader != null &&
            languageLoader.status == 2) {
            languageLoader.cancel();
        }

        super.onDestroy();
    }

    /* =========================
     * CONSTANT
     * ========================= */

    private static final int UPDATER_TYPE_V2 = 3;

    /** click mode codes (riêng bộ phiên bản v2) */
    private static final int CLICK_MODE_BACK = 0;
    /**
     * Mode values passed to LanguageListener: CLICK_MODE_BACK (0) from the home button,
     * CLICK_MODE_DONE (1) from Done.
     */
    private static final int CLICK_MODE_DONE = 1;
}
