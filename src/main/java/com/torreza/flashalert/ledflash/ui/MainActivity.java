/*
 * The main screen: a toolbar, a content frame and a four-tab bottom menu. Picking a tab builds a
 * new fragment with "page" and "title" arguments, swaps it into the frame, recolours the menu and
 * retitles or hides the toolbar. The fields toolbar, rateDialog and promptDialog are shared across
 * the init hooks, selectTab and onDestroy. Every use of toolbar in selectTab checks for null, so
 * the Home tab opened from initData still works if initViews has not yet set the field. Launches
 * are counted in the "user_active" preference, and that count decides whether the rate dialog
 * appears.
 */
package com.torreza.flashalert.ledflash.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MergedAction;

import androidx.appcompat.app.ActionBar;

import androidx.core.os.BundleKt;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.core.content.ContextCompat;

import app.core.BackPressCallback;
import app.core.BaseAdActivity;
import app.core.BaseBindingFragment;

import databinding.ActivityMainBinding;
import databinding.MenuBinding;
import databinding.ToolbarBinding;

import app.rate.ExitDialog;
import app.rate.RateDialog;

import app.flashlight.FlashlightFragment;

import app.list.GuideFragment;

import ui.home.HomeFragment;

import app.main.MainDialogListener;
import listener.OnTabClickListener;

import kotlin.Pair;

import app.permission.PermissionHelper;

import prefs.AppPrefs;

import app.settings.SettingFragment;

import app.util.Utils;

public final class MainActivity extends BaseAdActivity {

    /**
     * Sent as the "page" argument to HomeFragment. The other tabs use the literals 1, 2 and 3,
     * matching the indices given to the tab listeners in initScreen.
     */
    public static final int PAGE_HOME = 0;
    /**
     * Null until initViews reads it from the binding.
     */
    public Toolbar toolbar;
    public PermissionHelper permissionHelper;
    public RateDialog rateDialog;
    /**
     * Dismissed in onDestroy along with rateDialog.
     */
    public ExitDialog promptDialog;

    /**
     * Opens the Home tab, then runs the launch counter. Example: user_active 3 and
     * user_review_first 0 gives 3 % 2 = 1, so the dialog shows and 4 is stored. On the next launch
     * 4 is even, so there is no dialog. If getInteger gives null for either key, neither the
     * dialog nor the counter update happens.
     */
    @Override
    public final void initData() {
        this.rateDialog = new RateDialog(this);
        this.selectTab(0);
        Integer indexActive = AppPrefs.getInteger("user_active");
        Integer indexReviewFirst = AppPrefs.getInteger("user_review_first");
        if (indexActive != null && indexReviewFirst != null) {
            // Offer the rate dialog on odd launch counts while user_review_first is 0
            if (indexReviewFirst.intValue() == 0 && indexActive.intValue() % 2 != 0) {
                // A failure to show the dialog is caught so that startup goes on. The catch only
                // reads the tag and message.
                try {
                    Dialog rate = this.rateDialog;
                    if (rate != null) {
                        rate.show();
                    }
                } catch (Exception exception) {
                    BaseAdActivity.LOGGER.getTag();
                    exception.getMessage();
                }
            }

            // Incremented after the parity check, so the check sees the count from before this
            // launch.
            int activeCount = indexActive.intValue() + 1;
            // Fills the shared AppPrefs.prefs from the "flash_setting" store when it is still
            // null, so the write below has somewhere to go.
            if (AppPrefs.prefs == null) {
                AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
            }
            SharedPreferences preferences = AppPrefs.prefs;
            SharedPreferences.Editor editor;
            if (preferences != null) {
                editor = preferences.edit();
            } else {
                editor = null;
            }
            if (editor != null) {
                editor.putInt("user_active", activeCount);
            }
            if (editor != null) {
                // apply() stores the value in the background, so a read right after may not see it
                // on disk yet.
                editor.apply();
            }
        }

        // Created on every launch, whatever the preference values were.
        this.promptDialog = new ExitDialog(this, new MainDialogListener(this));
    }

    @Override
    public final void initViews() {
        // The Toolbar comes from the binding nested under mViewToolbar.
        this.toolbar = (Toolbar) ((ActivityMainBinding) this.getBinding()).mViewToolbar.toolbar;
    }

    @Override
    public final void initListeners() {
        // After setup the title is set to the app name and the up arrow is hidden. selectTab later
        // replaces the title per tab.
        com.bumptech.glide.ToolbarHelper.setUpToolbar(this.toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(this.getString(R.string.app_name));
        }

        ActionBar abar = this.getSupportActionBar();
        if (abar != null) {
            abar.setDisplayHomeAsUpEnabled(false);
            abar.show();
        }
    }

    @Override
    public final void initScreen() {
        // The callback is registered with this activity as its lifecycle owner, so the dispatcher
        // drops it when the activity is destroyed.
        MergedAction callback = new MergedAction(3, this);
        BackPressCallback backPressCallback = new BackPressCallback(this, callback);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabHome.setOnClickListener(new OnTabClickListener(this, 0));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabLight.setOnClickListener(new OnTabClickListener(this, 1));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabGuide.setOnClickListener(new OnTabClickListener(this, 2));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabSetting.setOnClickListener(new OnTabClickListener(this, 3));
    }

    /**
     * Only pages 0 to 3 do anything. Any other value still resets all four tabs to the inactive
     * colour and tint and shows the toolbar, then returns with no tab highlighted and the shown
     * fragment unchanged.
     */
    public final void selectTab(int page) {
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabHome.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabLight.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabGuide.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabSetting.setTextColor(ContextCompat.getColor(this, R.color.color_bottom_category));
        // Every tab icon is reset to the inactive tint before the switch, so only the tab chosen
        // below ends up tinted as active.
        AppCompatTextView tab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabHome;
        tintCompoundDrawables(tab, R.color.color_bottom_category);
        tab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabLight;
        tintCompoundDrawables(tab, R.color.color_bottom_category);
        tab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabGuide;
        tintCompoundDrawables(tab, R.color.color_bottom_category);
        tab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabSetting;
        tintCompoundDrawables(tab, R.color.color_bottom_category);
        AppCompatTextView activeTab;
        // Shown again on every tab; only Home may hide it below.
        if (this.toolbar != null) {
            // 0 is View.VISIBLE.
            this.toolbar.setVisibility(0);
        }
        switch (page) {
            case 0: {
                String title = this.getString(R.string.app_name);
                HomeFragment fragment = new HomeFragment();
                // The fragment gets the app name as its title, while the toolbar below shows
                // string_home instead.
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("page", PAGE_HOME), new Pair("title", title)}));
                this.replaceFragment(fragment);
                // A nonzero remote "show_screen_home" value hides the toolbar (8 is View.GONE).
                // Zero keeps it visible with the Home title.
                if (FirebaseRemoteConfig.getInstance().getLong("show_screen_home") != 0L) {
                    Toolbar toolbar = this.toolbar;
                    if (toolbar != null) {
                        toolbar.setVisibility(8);
                    }
                } else {
                    Toolbar toolbar = this.toolbar;
                    if (toolbar != null) {
                        toolbar.setTitle(this.getString(R.string.string_home));
                    }
                }

                ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabHome.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                activeTab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabHome;
                break;
            }
            case 1: {
                String title = this.getString(R.string.string_home_tab_light);
                FlashlightFragment fragment = new FlashlightFragment();
                // Example: page 1 sends page 1 and the light title, sets the same title on the
                // toolbar and whitens the Light label.
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("page", 1), new Pair("title", title)}));
                this.replaceFragment(fragment);
                Toolbar toolbar = this.toolbar;
                if (toolbar != null) {
                    toolbar.setTitle(this.getString(R.string.string_home_tab_light));
                }

                ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabLight.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                activeTab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabLight;
                break;
            }
            case 2: {
                String title = this.getString(R.string.string_home_tab_guide);
                GuideFragment fragment = new GuideFragment();
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("page", 2), new Pair("title", title)}));
                this.replaceFragment(fragment);
                Toolbar toolbar = this.toolbar;
                if (toolbar != null) {
                    toolbar.setTitle(this.getString(R.string.string_home_tab_guide));
                }

                ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabGuide.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                activeTab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabGuide;
                break;
            }
            case 3: {
                String title = this.getString(R.string.string_home_tab_setting);
                int index = 3;
                SettingFragment fragment = new SettingFragment();
                // Same pattern as the other tabs, with index 3 as the page number.
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{new Pair("page", index), new Pair("title", title)}));
                this.replaceFragment(fragment);
                Toolbar toolbar = this.toolbar;
                if (toolbar != null) {
                    toolbar.setTitle(this.getString(R.string.string_home_tab_setting));
                }

                ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabSetting.setTextColor(ContextCompat.getColor(this, R.color.color_white));
                activeTab = ((ActivityMainBinding) this.getBinding()).mViewMenu.mTvTabSetting;
                break;
            }
            default:
                // Returns before the active tint, so no icon is highlighted.
                return;
        }

        // Each case whitens only the label text, and the icon tint for the chosen tab is applied
        // here once.
        tintCompoundDrawables(activeTab, R.color.color_bottom_category_active);
    }

    /**
     * The current fragment in R.id.mFmContent is swapped out. Nothing happens while the activity
     * is finishing or once the manager is destroyed.
     */
    public final void replaceFragment(BaseBindingFragment fragment) {
        try {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            if (!this.isFinishing() && !fragmentManager.isDestroyed()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.mFmContent, fragment, null);
                // Allowing state loss lets the commit go through after state is saved without
                // throwing, but the change may be lost if the activity is recreated.
                fragmentTransaction.commitAllowingStateLoss();
                // Run the pending transaction right away
                FragmentManager currentManager = this.getSupportFragmentManager();
                // Runs the replace now, so the new fragment is in place before selectTab goes on
                // to change the toolbar and menu.
                currentManager.executePendingTransactions();
            }
        } catch (IllegalStateException exception) {
            BaseAdActivity.LOGGER.getTag();
            exception.getMessage();
        }
    }

    /**
     * The dialogs are dismissed before super so that their windows are not left attached to a
     * destroyed activity.
     */
    @Override
    public final void onDestroy() {
        Dialog dialog = this.rateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        dialog = this.promptDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed on only when a helper has been assigned. Otherwise they are dropped
        // after super.
        PermissionHelper p = this.permissionHelper;
        if (p != null) {
            p.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Looks up the required views in a fixed order: mFmContent, mViewMenu, then the Guide, Home,
     * Light and Setting tabs inside the menu, then mViewToolbar. The variable id or menuId always
     * holds the view being looked for, so the exception names the first one that is missing.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        View layout = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        int id = R.id.mFmContent;
        // Leaving this block by break or by falling out reaches the throw at the end with the
        // current id.
        missing: {
            if (ViewBindings.findChildViewById(layout, R.id.mFmContent) != null) {
                id = R.id.mViewMenu;
                View mViewMenu = ViewBindings.findChildViewById(layout, R.id.mViewMenu);
                if (mViewMenu != null) {
                    // mViewMenu is cast straight to CardView, so the layout must use a CardView
                    // for it.
                    CardView menuCard = (CardView) mViewMenu;
                    int menuId = R.id.mTvTabGuide;
                    AppCompatTextView tabGuide = ViewBindings.findChildViewById(mViewMenu, R.id.mTvTabGuide);
                    if (tabGuide != null) {
                        menuId = R.id.mTvTabHome;
                        AppCompatTextView tabHome = ViewBindings.findChildViewById(mViewMenu, R.id.mTvTabHome);
                        if (tabHome != null) {
                            menuId = R.id.mTvTabLight;
                            AppCompatTextView tabLight = ViewBindings.findChildViewById(mViewMenu, R.id.mTvTabLight);
                            if (tabLight != null) {
                                menuId = R.id.mTvTabSetting;
                                AppCompatTextView tabSetting = ViewBindings.findChildViewById(mViewMenu, R.id.mTvTabSetting);
                                if (tabSetting != null) {
                                    MenuBinding menuBinding = new MenuBinding(menuCard, tabGuide, tabHome, tabLight, tabSetting);
                                    View toolbarView = ViewBindings.findChildViewById(layout, R.id.mViewToolbar);
                                    if (toolbarView != null) {
                                        Toolbar toolbar = (Toolbar) toolbarView;
                                        // The same Toolbar is passed as both the root and the
                                        // toolbar field of its binding.
                                        ToolbarBinding toolbarBinding = new ToolbarBinding(2, toolbar, toolbar);
                                        return new ActivityMainBinding((ConstraintLayout) layout, menuBinding, toolbarBinding);
                                    }
                                    // A missing toolbar breaks out past the menu throw, so the
                                    // error names mViewToolbar rather than a tab.
                                    id = R.id.mViewToolbar;
                                    break missing;
                                }
                            }
                        }
                    }

                    // Reached when a tab lookup fails. Example: with no mTvTabLight, menuId is
                    // still mTvTabLight and its resource name is reported.
                    String resourceName = mViewMenu.getResources().getResourceName(menuId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }

        // Reached when mFmContent or mViewMenu is missing, or from the toolbar break. id names
        // whichever was being looked for.
        String resourceName = layout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Takes a colour resource ID, not a colour value, and resolves it for each drawable. SRC_IN
     * keeps each icon's shape and alpha but fills it with that single colour. Empty compound slots
     * are skipped.
     */
    public static void tintCompoundDrawables(AppCompatTextView textView, int color) {
        Drawable[] compoundDrawables = textView.getCompoundDrawables();
        for (Drawable drawable : compoundDrawables) {
            if (drawable != null) {
                Context context = textView.getContext();
                int tint = ContextCompat.getColor(context, color);
                drawable.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
