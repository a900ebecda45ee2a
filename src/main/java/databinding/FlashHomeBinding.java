/*
 * Holds the flashlight page's views as public final fields, so code can reach them without
 * findViewById. Every view arrives through the constructor already found. This class has no
 * inflate or bind of its own, so whoever builds it must look up each view and pass it in the
 * parameter order shown. getRoot hands back the outermost layout for the host to display.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_light, the flashlight page: toggleImage (mImgActive) is the on/off
 * button, circleImage (mImgCircle) the ring around it.
 */
public final class FlashHomeBinding implements ViewBinding {
    /**
     * Outermost layout; it is private, so it is reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final AppCompatImageView toggleImage;
    public final AppCompatImageView circleImage;
    public final FrameLayout mNativeAdContainer;
    public final AppCompatSeekBar mSeekBarOFF;
    public final AppCompatSeekBar mSeekBarON;
    public final Switch mSwitchFlashing;
    public final AppCompatTextView mTvValueOff;
    public final AppCompatTextView mTvValueOn;
    public final RelativeLayout mViewActive;
    public final FrameLayout mViewAd;

    /**
     * Stores the arguments as given, with no checks, so a null passed in stays null in its field.
     */
    public FlashHomeBinding(ConstraintLayout rootView, AppCompatImageView toggleImage,
            AppCompatImageView circleImage, FrameLayout mNativeAdContainer,
            AppCompatSeekBar mSeekBarOFF, AppCompatSeekBar mSeekBarON, Switch mSwitchFlashing,
            AppCompatTextView mTvValueOff, AppCompatTextView mTvValueOn, RelativeLayout mViewActive,
            FrameLayout mViewAd) {
        this.rootView = rootView;
        this.toggleImage = toggleImage;
        this.circleImage = circleImage;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mSeekBarOFF = mSeekBarOFF;
        this.mSeekBarON = mSeekBarON;
        this.mSwitchFlashing = mSwitchFlashing;
        this.mTvValueOff = mTvValueOff;
        this.mTvValueOn = mTvValueOn;
        this.mViewActive = mViewActive;
        this.mViewAd = mViewAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
