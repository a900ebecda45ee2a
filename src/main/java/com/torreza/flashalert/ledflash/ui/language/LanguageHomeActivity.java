/*
 * Runs a language-picker screen. initViews takes the toolbar, list and ad container from a
 * LanguageBinding. initData then wires a RecyclerView to the items list, may fill the ad container
 * with one of four native ad layouts chosen by remote config, and starts a LanguageLoadTask with
 * the device's current language code. On Done, the first selected item's code goes to
 * LocaleSetter, 1 is stored under "user_setting_language", and a LanguageHomeClickHandler in mode
 * 1 goes to showInterstitialAd. The toolbar home button either finishes at once or makes the same
 * call in mode 0. The nativeAds and languageLoader fields carry state from initData to onDestroy,
 * which releases both.
 */
package com.torreza.flashalert.ledflash.ui.language;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemAdapter;

import ads.AdGate;

import bindings.LanguageBinding;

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

import app.language.LanguageHomeClickHandler;
import app.language.LanguageListUpdater;
import app.language.LanguageLoadTask;

import model.LanguageItem;

import config.AppPrefs;
import settings.LocaleSetter;

import app.util.Utils;

/* -------------------------------------------------------------------------
 * LanguageHomeActivity
 * Màn hình chọn ngôn ngữ (phiên bản 1).
 *
 *  - load danh sách ngôn ngữ từ LanguageLoadTask
 *  - áp dụng ngôn ngữ được chọn, lưu prefs
 *  - quảng cáo native + interstitial khi back/done
 * ------------------------------------------------------------------------- */
public final class
    LanguageHomeActivity
    extends BaseAdActivity
{
    /* =========================
     * STATE
     * ========================= */

    public NativeAdsMod nativeAds;
    /**
     * Holds the inflated native ad layout. initData empties and refills it, and nativeAds is
     * looked up only inside it, so nativeAds stays null whenever this is null.
     */
    public FrameLayout adContainer;

    public MaterialToolbar toolbar;
    public RecyclerView recyclerView;
    public LinearLayoutManager linearLayoutManager;

    /** Danh sách ngôn ngữ bind ra RecyclerView */
    public final ArrayList<LanguageItem> items = new ArrayList<>();
    /**
     * Kept as a field so that both a later initData and onDestroy can cancel a task that is still
     * at status 2 before it is dropped.
     */
    public LanguageLoadTask languageLoader;

    /* =========================
     * ACTIVITY LIFECYCLE
     * ========================= */

    @Override
    public final ViewBinding
    createBinding()
    {
        // initViews and initData cast getBinding() back to LanguageBinding, so the type returned
        // here and those casts must stay the same.
        return LanguageBinding.inflate(
            getLayoutInflater()
        );
    }

    @Override
    public final void
    initViews()
    {
        // These three fields stay null until this runs, and initData checks each one for null
        // before use, so an absent view skips the matching step instead of throwing.
        toolbar = (MaterialToolbar) ((LanguageBinding) getBinding()).toolbarLayout.toolbar;
        recyclerView = ((LanguageBinding) getBinding()).recyclerView;
        adContainer = ((LanguageBinding) getBinding()).adContainer;
    }

    @Override
    public final void
    initData()
    {
        // Updater cho danh sách ngôn ngữ
        LanguageListUpdater updater = new LanguageListUpdater(
            this,
            UPDATER_TYPE_DEFAULT
        );

        // The layout manager is stored in a field rather than a local, so the RecyclerView and
        // this activity share the same instance.
        linearLayoutManager =
            new LinearLayoutManager(this);

        // ItemAdapter mode 1
        ItemAdapter adapter =
            new ItemAdapter(
                items,
                this,
                new ViewHelper(3, this),
                UPDATER_TYPE_DEFAULT
            );

        /* --- Setup RecyclerView --- */
        if (recyclerView != null) {
            // A RecyclerView without a layout manager lays out no rows, so this must be set before
            // the list can show anything.
            recyclerView.setLayoutManager(linearLayoutManager);
        }

        if (recyclerView != null) {
            // Declares that content changes do not alter the RecyclerView's own size, so adapter
            // updates do not force the parent to re-measure it.
            recyclerView.setHasFixedSize(true);
        }

        if (recyclerView != null) {
            // The adapter receives the items field, this activity, a ViewHelper built with 3, and
            // mode 1.
            recyclerView.setAdapter(adapter);
        }

        /* --- Setup native ad (nếu enable) --- */
        if (isNativeAdsEnabled()) {
            if (adContainer != null) {
                // Clearing first means that running initData again replaces the ad layout instead
                // of stacking a second one, and it avoids finding a stale mNativeAdsLoading view.
                adContainer.removeAllViews();
            }

            // getLong returns 0 for a key that is not set, so missing config picks the small
            // layout. For example, size 1 with position 0 inflates the medium layout with its
            // button below.
            long nativeSize =
                FirebaseRemoteConfig.getInstance().getLong("native_language_size");

            // Only the value 1 puts the button above. Any other number, including the 0 given for
            // a missing key, uses the below variant.
            long nativePosition =
                FirebaseRemoteConfig.getInstance().getLong("native_language_position_button");

            // Chọn layout native tùy config
            if (nativeSize == 1) {
                // medium layout
                if (nativePosition == 1) {
                    // nút ở trên
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_medium_border_button_above,
                            null
                        );
                    // The view is inflated with a null parent, so its root layout attributes are
                    // not applied. addView then gives it the FrameLayout defaults.
                    if (adContainer != null) adContainer.addView(view);
                } else {
                    // nút ở dưới
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_medium_border_button_below,
                            null
                        );
                    if (adContainer != null) adContainer.addView(view);
                }
            } else {
                // small layout
                if (nativePosition == 1) {
                    // nút ở trên
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_small_border_button_above,
                            null
                        );
                    if (adContainer != null) adContainer.addView(view);
                } else {
                    // nút ở dưới
                    View view =
                        getLayoutInflater().inflate(
                            R.layout.view_native_small_border_button_bellow,
                            null
                        );
                    // All four branches add exactly one layout. The cast lookup that follows
                    // expects each of them to contain a NativeAdsMod with id mNativeAdsLoading.
                    if (adContainer != null) adContainer.addView(view);
                }
            }

            // tìm view native ad
            nativeAds =
                (adContainer != null)
                    ? (NativeAdsMod) adContainer.findViewById(R.id.mNativeAdsLoading)
                    : null;

            // style container ad
            try {
                // Builds a rounded, outlined background from two remote config color strings.
                GradientDrawable adBg = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException for any string it cannot parse,
                // such as an empty value for a missing key. Control then jumps to the catch, so no
                // background is set.
                adBg.setColor(
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_background_ads_language")
                    )
                );
                // The radius of 12 and the stroke width of 4 are in pixels, not dp, so their
                // on-screen size changes with screen density.
                adBg.setCornerRadius(12f);
                adBg.setStroke(
                    4,
                    Color.parseColor(
                        FirebaseRemoteConfig.getInstance().getString("color_stroke_ads_language")
                    )
                );

                if (adContainer != null) {
                    // This is reached only if both color strings parsed. A bad stroke color
                    // therefore also discards a valid fill color.
                    adContainer.setBackgroundDrawable(adBg);
                }

            } catch (Exception e) {
                // Styling failures stop here and do not block the ad load below. The container
                // then keeps whatever background its layout gave it.
                LOGGER.getTag();
                e.getMessage();
            }

            // load ad native nếu được phép
            if (AdGate.isEnabled(this)) {
                if (nativeAds != null) {
                    // The ad loads only when three things hold: isNativeAdsEnabled,
                    // AdGate.isEnabled, and the layout lookup found a NativeAdsMod. Otherwise the
                    // inflated layout stays in place without a load request.
                    nativeAds.loadAd(
                        getString(R.string.g_native_language),
                        new ViewHelper(4, this)
                    );
                }
            }
        }

        /* --- Load language list async --- */
        if (languageLoader != null &&
            languageLoader.status == 2) {
            // A task already at status 2 is cancelled before its reference is overwritten, so a
            // repeated initData does not leave two loaders running.
            languageLoader.cancel();
        }

        // The new task gets the updater built at the top of initData and type 1, the same value
        // passed to that updater and to the adapter.
        languageLoader =
            new LanguageLoadTask(
                this,
                updater,
                UPDATER_TYPE_DEFAULT
            );

        // The device's current language code is the only argument; for example, an English default
        // locale passes "en".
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
        // Returning true makes the inflated Done menu visible; false would hide it.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public final boolean
    onOptionsItemSelected(MenuItem menuItem)
    {
        // The two checks below are separate ifs, not else-if. After the home branch shows an
        // interstitial it falls through to the Done check, which cannot match the same id.
        final int itemId = menuItem.getItemId();

        // nhấn back trên toolbar -> phát quảng cáo interstitial nếu bật
        if (itemId == android.R.id.home) {

            // When the back interstitial is disabled the screen finishes at once. Otherwise it
            // does not finish here, and the handler given to showInterstitialAd decides what
            // follows.
            if (!isInterBackActivityEnabled()) {
                finish();
                return true;
            }

            // Mode 0 tells LanguageHomeClickHandler that the interstitial came from the back
            // button.
            showInterstitialAd(
                new LanguageHomeClickHandler(
                    this,
                    CLICK_MODE_BACK
                )
            );
        }

        // nhấn Done: apply ngôn ngữ & show ads
        if (itemId == R.id.menu_done) {

            // tìm ngôn ngữ đang selected
            for (LanguageItem userCheck : items) {
                // Boolean.TRUE.equals treats a null selected flag as not selected, so items
                // without a flag are skipped without a NullPointerException.
                if (!Boolean.TRUE.equals(userCheck.selected)) {
                    continue;
                }

                // apply locale
                LocaleSetter.setLanguage(
                    this,
                    userCheck.code
                );

                // lưu prefs flag
                if (AppPrefs.preferences == null) {
                    // AppPrefs.preferences is a static field. When it is still null it is filled
                    // here from Utils.prefsFor("config", 0), so later reads reuse the same object.
                    BaseApplication application = BaseApplication.instance;
                    AppPrefs.preferences =
                        Utils.prefsFor("config", 0);
                }

                // If preferences are still null the editor stays null. The locale has already been
                // applied, but the flag is then not recorded.
                SharedPreferences.Editor editor =
                    (AppPrefs.preferences != null)
                        ? AppPrefs.preferences.edit()
                        : null;

                if (editor != null) {
                    // Stores UPDATER_TYPE_DEFAULT, which is 1, under "user_setting_language".
                    editor.putInt(
                        "user_setting_language",
                        UPDATER_TYPE_DEFAULT
                    );
                }
                if (editor != null) {
                    // apply writes to disk in the background and returns at once, so the
                    // interstitial call below does not wait for the write.
                    editor.apply();
                }
                // Only the first selected item is applied. If no item is selected, neither the
                // locale nor the flag changes, but the interstitial below is still shown.
                break;
            }

            // Mode 1 marks the Done path for LanguageHomeClickHandler.
            showInterstitialAd(
                new LanguageHomeClickHandler(
                    this,
                    CLICK_MODE_DONE
                )
            );

            return true;
        }

        // Every other menu id is reported as handled too, so those events are consumed here and
        // not passed to the superclass.
        return true;
    }

    @Override
    public final void
    onDestroy()
    {
        // The native ad is released before super.onDestroy, while the view is still attached to
        // this activity.
        if (nativeAds != null) {
            nativeAds.destroy();
        }

        // Uses the same status-2 check as initData, so a loader in any other status is left alone.
        if (languageLoader != null &&
            languageLoader.status == 2) {
            languageLoader.cancel();
        }

        super.onDestroy();
    }

    /* =========================
     * CONSTANT
     * ========================= */

    private static final int UPDATER_TYPE_DEFAULT = 1;

    /**
     * Mode values handed to LanguageHomeClickHandler: 0 from the toolbar home button, 1 from Done.
     */
    private static final int CLICK_MODE_BACK = 0;
    private static final int CLICK_MODE_DONE = 1;
}
