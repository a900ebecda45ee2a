/*
 * Holds the settings screen's root ConstraintLayout and seven RelativeLayout rows, each passed in
 * through the constructor and kept in a final field. Callers use the public row fields to attach
 * listeners, and getRoot returns the layout the screen shows.
 */
package app.databinding;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_setting: one row per setting.
 */
public final class SettingBinding implements ViewBinding {
    /**
     * Only getRoot exposes this layout; it stays private, unlike the rows.
     */
    private final ConstraintLayout rootView;

    public final RelativeLayout mViewAdvanceSetting;
    public final RelativeLayout mViewFeedback;
    public final RelativeLayout mViewIntro;
    public final RelativeLayout mViewLanguage;
    public final RelativeLayout mViewPrivate;
    public final RelativeLayout mViewRate;
    public final RelativeLayout mViewShare;

    /**
     * Each argument is stored as given and none is checked for null, so a missing view only shows
     * up when its row is first used.
     */
    public SettingBinding(ConstraintLayout rootView, RelativeLayout mViewAdvanceSetting,
            RelativeLayout mViewFeedback, RelativeLayout mViewIntro, RelativeLayout mViewLanguage,
            RelativeLayout mViewPrivate, RelativeLayout mViewRate, RelativeLayout mViewShare) {
        this.rootView = rootView;
        this.mViewAdvanceSetting = mViewAdvanceSetting;
        this.mViewFeedback = mViewFeedback;
        this.mViewIntro = mViewIntro;
        this.mViewLanguage = mViewLanguage;
        this.mViewPrivate = mViewPrivate;
        this.mViewRate = mViewRate;
        this.mViewShare = mViewShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
