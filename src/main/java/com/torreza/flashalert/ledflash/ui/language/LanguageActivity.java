/*
 * Lets the user pick an app language from a list and confirm with a toolbar done item, while
 * showing a native ad whose layout and colours come from Firebase Remote Config. initViews caches
 * the toolbar, RecyclerView and ad container. initListeners titles the toolbar and hides its home
 * button. initData wires an ItemAdapter over languageItems, sets up the ad, and starts a
 * LanguageLoadTask for the device's language. The load task and native ad are kept in fields so
 * onDestroy can cancel and release them.
 */
package com.torreza.flashalert.ledflash.ui.language;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseAdActivity;

import app.language.LanguageClickListener;
import app.language.LanguageListUpdater;
import app.language.LanguageLoadTask;

import app.list.ItemAdapter;

import app.rate.ViewHelper;

import app.util.Checks;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.ToolbarHelper;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.widget.nativeads.NativeAdsMod;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.Locale;

import androidx.appcompat.app.ActionBar;

import bindings.LanguageBinding;

import ads.AdGate;

import app.tasks.BackgroundTask;
import model.LanguageItem;

public final class LanguageActivity extends BaseAdActivity {

    public FrameLayout adContainer;

    /**
     * Kept so that a running load can be cancelled when initData starts a new one or the activity
     * is destroyed.
     */
    public LanguageLoadTask languageLoadTask;

    public LinearLayoutManager layoutManager;

    public RecyclerView recyclerView;
    /**
     * Stays null when native ads are disabled or no container was bound; every use is
     * null-checked.
     */
    public NativeAdsMod nativeAds;

    public MaterialToolbar toolbar;

    /**
     * Passed to the adapter in initData as the same instance, so the adapter shows whatever this
     * list holds.
     */
    public final ArrayList<LanguageItem> languageItems = new ArrayList<>();

    @Override
    public final void initScreen() {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        NativeAdsMod nativeAdsMod = this.nativeAds;
        if (nativeAdsMod != null) {
            // The ad is released before super.onDestroy; the task is cancelled only when its
            // status field equals 2, the same test initData uses.
            nativeAdsMod.destroy();
        }
        BackgroundTask loadTask = this.languageLoadTask;
        if (loadTask != null && loadTask.status == 2) {
            loadTask.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameterNotNull(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        // The two checks are independent, and every item returns true. The home ID 16908332
        // (android.R.id.home) finishes the activity. The done item shows an interstitial and
        // leaves the next step to LanguageClickListener.
        if (itemId == 16908332) {
            finish();
        }
        if (itemId == R.id.menu_done) {
            showInterstitialAd(new LanguageClickListener(this, 0));
        }
        return true;
    }

    @Override
    public final ViewBinding createBinding() {
        return LanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initListeners() {
        ToolbarHelper.setUpToolbar(this.toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_language_title));
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Both the up arrow and the home icon are hidden, so the toolbar shows no back control
            // of its own and the done item is its visible action.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(false);
        }
    }

    @Override
    public final void initViews() {
        this.toolbar = (MaterialToolbar) ((LanguageBinding) getBinding()).toolbarLayout.toolbar;
        this.recyclerView = ((LanguageBinding) getBinding()).recyclerView;
        this.adContainer = ((LanguageBinding) getBinding()).adContainer;
    }

    @Override
    public final void initData() {
        // The updater is not used in the ad or list setup; it is handed to the LanguageLoadTask
        // created at the end of this method.
        LanguageListUpdater languageListUpdater = new LanguageListUpdater(this, 0);
        this.layoutManager = new LinearLayoutManager(this);
        // The adapter is built over languageItems with a ViewHelper built with 2 and a final
        // argument of 1.
        ItemAdapter itemAdapter = new ItemAdapter(this.languageItems, this, new ViewHelper(2, this), 1);
        RecyclerView recyclerView = this.recyclerView;
        NativeAdsMod nativeAdsMod = null;
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            // layoutManager is assigned a few lines above, so this throw is not reached on this
            // path.
            if (linearLayoutManager == null) {
                Checks.throwUninitialized("mLinearLayoutManager");
                throw null;
            }
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setHasFixedSize(true);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(itemAdapter);
        }
        if (BaseAdActivity.isNativeAdsEnabled()) {
            ViewGroup viewGroup = this.adContainer;
            if (viewGroup != null) {
                // Clearing the container stops a repeated call from stacking a second ad layout
                // inside it.
                viewGroup.removeAllViews();
            }
            // Remote config picks the native ad layout: size and button position.
            long nativeSize = FirebaseRemoteConfig.getInstance().getLong("native_language_size");
            long buttonPosition = FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");
            // A size of 1 picks a medium layout and any other value a small one; a button position
            // of 1 puts the button above and anything else below. For example, size 0 with
            // position 1 inflates the small layout with the button above.
            if (nativeSize == 1) {
                if (buttonPosition == 1) {
                    View inflate = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_above, (ViewGroup) null);
                    ViewGroup viewGroup2 = this.adContainer;
                    if (viewGroup2 != null) {
                        viewGroup2.addView(inflate);
                    }
                } else {
                    View inflate2 = getLayoutInflater().inflate(R.layout.view_native_medium_border_button_below, (ViewGroup) null);
                    ViewGroup viewGroup3 = this.adContainer;
                    if (viewGroup3 != null) {
                        viewGroup3.addView(inflate2);
                    }
                }
            } else if (buttonPosition == 1) {
                View inflate3 = getLayoutInflater().inflate(R.layout.view_native_small_border_button_above, (ViewGroup) null);
                ViewGroup viewGroup4 = this.adContainer;
                if (viewGroup4 != null) {
                    viewGroup4.addView(inflate3);
                }
            } else {
                View inflate4 = getLayoutInflater().inflate(R.layout.view_native_small_border_button_bellow, (ViewGroup) null);
                ViewGroup viewGroup5 = this.adContainer;
                if (viewGroup5 != null) {
                    viewGroup5.addView(inflate4);
                }
            }
            ViewGroup viewGroup6 = this.adContainer;
            // The ad view is found by ID inside whichever layout was just added; with no
            // container, nativeAds is set to null.
            this.nativeAds = viewGroup6 != null ? (NativeAdsMod) viewGroup6.findViewById(R.id.mNativeAdsLoading) : nativeAdsMod;
            try {
                GradientDrawable gradientDrawable = new GradientDrawable();
                // Both colours go through Color.parseColor. If either remote string is not a
                // colour it accepts, the exception skips the rest of the block and the container
                // keeps its old background. The corner radius is 12 and the stroke width 4, both
                // in pixels.
                gradientDrawable.setColor(Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_background_ads_language")));
                gradientDrawable.setCornerRadius(12.0f);
                gradientDrawable.setStroke(4, Color.parseColor(FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_language")));
                ViewGroup viewGroup7 = this.adContainer;
                if (viewGroup7 != null) {
                    viewGroup7.setBackgroundDrawable(gradientDrawable);
                }
            } catch (Exception e) {
                BaseAdActivity.LOGGER.log();
                e.getMessage();
            }
            // The ad loads only when AdGate also allows it for this activity and the ad view was
            // found; the load result goes to a ViewHelper built with 3.
            if (AdGate.isEnabled(this)) {
                NativeAdsMod nativeAdsMod2 = this.nativeAds;
                if (nativeAdsMod2 != null) {
                    nativeAdsMod2.loadAd(getString(R.string.g_native_language), new ViewHelper(3, this));
                }
            }
        }
        BackgroundTask loadTask = this.languageLoadTask;
        // A null task counts as status 0, so only an existing task whose status is 2 is cancelled
        // before the new one replaces it.
        if ((loadTask != null ? loadTask.status : 0) == 2 && loadTask != null) {
            loadTask.cancel();
        }
        LanguageLoadTask languageLoadTask = new LanguageLoadTask(this, languageListUpdater, 0);
        this.languageLoadTask = languageLoadTask;
        // The task gets a single argument, the default locale's ISO language code such as "en".
        languageLoadTask.execute(new String[]{Locale.getDefault().getLanguage()});
    }
}
