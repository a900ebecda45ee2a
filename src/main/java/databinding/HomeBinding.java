/*
 * Finds and holds the home tab's views. inflate builds fragment_home from its resource and passes
 * the result to bind. bind looks up each required view by id in a fixed order and stops at the
 * first one that is absent. viewOption2 is itself a layout whose content is bound through
 * ViewHomeOptionBinding, so a gap inside it fails there instead. Only bind calls the private
 * constructor, so any HomeBinding that exists has every view present.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;

/**
 * View binding of fragment_home; viewOption1 or viewOption2 is shown, as remote config says.
 */
public final class HomeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final LinearLayout viewOption1;
    public final AppCompatImageView mImgActive;
    public final ViewHomeOptionBinding viewOption2;
    public final Switch mSwitchFlashActive;
    public final AppCompatTextView mTvStatus;
    public final RelativeLayout mViewIncoming;
    public final RelativeLayout mViewSMS;
    public final RelativeLayout mViewNotification;
    public final LinearLayout mViewRate;
    public final AppCompatImageView mImgLike;
    public final AppCompatImageView mImgUnLike;
    public final FrameLayout mNativeAdContainer;

    /**
     * Private, so the only way in is bind, which has already checked every argument against null.
     */
    private HomeBinding(ConstraintLayout rootView, LinearLayout viewOption1,
            AppCompatImageView mImgActive, ViewHomeOptionBinding viewOption2,
            Switch mSwitchFlashActive, AppCompatTextView mTvStatus, RelativeLayout mViewIncoming,
            RelativeLayout mViewSMS, RelativeLayout mViewNotification, LinearLayout mViewRate,
            AppCompatImageView mImgLike, AppCompatImageView mImgUnLike,
            FrameLayout mNativeAdContainer) {
        this.rootView = rootView;
        this.viewOption1 = viewOption1;
        this.mImgActive = mImgActive;
        this.viewOption2 = viewOption2;
        this.mSwitchFlashActive = mSwitchFlashActive;
        this.mTvStatus = mTvStatus;
        this.mViewIncoming = mViewIncoming;
        this.mViewSMS = mViewSMS;
        this.mViewNotification = mViewNotification;
        this.mViewRate = mViewRate;
        this.mImgLike = mImgLike;
        this.mImgUnLike = mImgUnLike;
        this.mNativeAdContainer = mNativeAdContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; the caller must add getRoot() to its own hierarchy.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static HomeBinding bind(View rootView) {
        // Set before each lookup, so after a break it still holds the id that failed and the error
        // can name it.
        int id;
        // Labeled block: any missing view breaks out to the throw below, and the only normal exit
        // is the return at its end.
        missingId: {
            id = R.id.viewOption1;
            // ViewBindings.findChildViewById searches the views below rootView. If rootView is not
            // a ViewGroup, every lookup yields null and the first id, viewOption1, is reported.
            LinearLayout viewOption1 = ViewBindings.findChildViewById(rootView, id);
            if (viewOption1 == null) {
                break missingId;
            }

            id = R.id.mImgActive;
            AppCompatImageView mImgActive = ViewBindings.findChildViewById(rootView, id);
            if (mImgActive == null) {
                break missingId;
            }

            id = R.id.viewOption2;
            // Kept as a plain View so that a null can be caught here, before the nested bind
            // receives it.
            View viewOption2View = ViewBindings.findChildViewById(rootView, id);
            if (viewOption2View == null) {
                break missingId;
            }
            // The nested bind casts this view to LinearLayout. It throws its own
            // NullPointerException, naming ivFlash, when that view is missing inside viewOption2.
            ViewHomeOptionBinding viewOption2 = ViewHomeOptionBinding.bind(viewOption2View);

            id = R.id.mSwitchFlashActive;
            Switch mSwitchFlashActive = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchFlashActive == null) {
                break missingId;
            }

            id = R.id.mTvStatus;
            AppCompatTextView mTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (mTvStatus == null) {
                break missingId;
            }

            id = R.id.mViewIncoming;
            RelativeLayout mViewIncoming = ViewBindings.findChildViewById(rootView, id);
            if (mViewIncoming == null) {
                break missingId;
            }

            id = R.id.mViewSMS;
            RelativeLayout mViewSMS = ViewBindings.findChildViewById(rootView, id);
            if (mViewSMS == null) {
                break missingId;
            }

            id = R.id.mViewNotification;
            RelativeLayout mViewNotification = ViewBindings.findChildViewById(rootView, id);
            if (mViewNotification == null) {
                break missingId;
            }

            id = R.id.mViewRate;
            LinearLayout mViewRate = ViewBindings.findChildViewById(rootView, id);
            if (mViewRate == null) {
                break missingId;
            }

            id = R.id.mImgLike;
            AppCompatImageView mImgLike = ViewBindings.findChildViewById(rootView, id);
            if (mImgLike == null) {
                break missingId;
            }

            id = R.id.mImgUnLike;
            AppCompatImageView mImgUnLike = ViewBindings.findChildViewById(rootView, id);
            if (mImgUnLike == null) {
                break missingId;
            }

            id = R.id.mNativeAdContainer;
            FrameLayout mNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (mNativeAdContainer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout;
            // it runs only after every child has been found.
            return new HomeBinding((ConstraintLayout) rootView, viewOption1, mImgActive,
                    viewOption2, mSwitchFlashActive, mTvStatus, mViewIncoming, mViewSMS,
                    mViewNotification, mViewRate, mImgLike, mImgUnLike, mNativeAdContainer);
        }
        // getResourceName gives the full name of the failed id. For example, a layout without
        // mViewSMS throws at this point with id still set to R.id.mViewSMS, after the six lookups
        // before it have succeeded.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
