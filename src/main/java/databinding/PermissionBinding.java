/*
 * Holds the permission screen's views as passed to the constructor, with nothing looked up or
 * checked here. getRoot returns the ConstraintLayout that contains them. Two of the fields are
 * switches and two are frame layouts, so callers must pick each one by its field name.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of activity_permission.
 */
public final class PermissionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView btnApply;
    /**
     * LottieAnimationView comes from the Lottie library, so that dependency is needed wherever
     * this binding is built.
     */
    public final LottieAnimationView lottieAnimationView;
    public final FrameLayout nativeAdContainer;
    public final Switch switchNotify;
    public final Switch switchPhone;
    public final AppCompatTextView tvStatus;
    public final FrameLayout viewAd;

    public PermissionBinding(ConstraintLayout rootView, AppCompatTextView btnApply,
            LottieAnimationView lottieAnimationView, FrameLayout nativeAdContainer,
            Switch switchNotify, Switch switchPhone, AppCompatTextView tvStatus,
            FrameLayout viewAd) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.lottieAnimationView = lottieAnimationView;
        this.nativeAdContainer = nativeAdContainer;
        this.switchNotify = switchNotify;
        this.switchPhone = switchPhone;
        this.tvStatus = tvStatus;
        this.viewAd = viewAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
