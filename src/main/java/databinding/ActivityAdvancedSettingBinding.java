/*
 * Holds the views of the advanced settings layout as public final fields, with getRoot returning
 * the layout's ConstraintLayout. This class has no inflate or bind method. The caller finds every
 * view itself and passes them all to the public constructor.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_advanced_setting.
 */
public final class ActivityAdvancedSettingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CheckBox mChbNormal;
    public final CheckBox mChbSilent;
    public final CheckBox mChbVibrate;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatSeekBar mPageSliderBattery;
    public final Switch mSwitchBatterySave;
    public final Switch mSwitchUsePhone;
    public final AppCompatTextView mTvValue;
    public final FrameLayout mViewAd;
    /**
     * A nested binding for the included toolbar layout rather than a View, so the caller must bind
     * that include first.
     */
    public final ToolbarBinding mViewToolbar;

    /**
     * Stores every argument as given, with no null checks, so a missing view only comes to light
     * when its field is used.
     */
    public ActivityAdvancedSettingBinding(ConstraintLayout rootView, CheckBox mChbNormal,
            CheckBox mChbSilent, CheckBox mChbVibrate, FrameLayout mNativeAdContainer,
            AppCompatSeekBar mPageSliderBattery, Switch mSwitchBatterySave, Switch mSwitchUsePhone,
            AppCompatTextView mTvValue, FrameLayout mViewAd, ToolbarBinding mViewToolbar) {
        this.rootView = rootView;
        this.mChbNormal = mChbNormal;
        this.mChbSilent = mChbSilent;
        this.mChbVibrate = mChbVibrate;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mPageSliderBattery = mPageSliderBattery;
        this.mSwitchBatterySave = mSwitchBatterySave;
        this.mSwitchUsePhone = mSwitchUsePhone;
        this.mTvValue = mTvValue;
        this.mViewAd = mViewAd;
        this.mViewToolbar = mViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
