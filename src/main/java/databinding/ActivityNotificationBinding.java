/*
 * Binds the notification alert screen to typed fields: the toolbar include, the switch and status
 * text, the app picker row, three seek bars with their value labels, two more switches, the test
 * button and the like/unlike row. inflate creates the layout without a parent and passes it to
 * bind. bind looks up the eighteen ids in a fixed order and binds the toolbar include through
 * ToolbarBinding.bind. It either returns a binding whose fields are all non-null or throws naming
 * the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;

/**
 * View binding of activity_notification, the notification alert screen.
 */
public final class ActivityNotificationBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the incoming view to ConstraintLayout, so any other
     * root type throws a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a view: bind finds the include's root by id and hands it to
     * ToolbarBinding.bind.
     */
    public final ToolbarBinding mViewToolbar;
    /**
     * The fields follow the order in which bind looks them up, and that order decides which id an
     * error names.
     */
    public final FrameLayout mNativeAdContainer;
    public final Switch mSwitchOnNotify;
    public final AppCompatTextView tvStatus;
    public final RelativeLayout mViewSelectApp;
    public final AppCompatTextView mTvSelectApp;
    public final AppCompatTextView mTvValueOn;
    public final AppCompatSeekBar mSeekBarON;
    public final AppCompatTextView mTvValueOff;
    public final AppCompatSeekBar mSeekBarOFF;
    public final AppCompatTextView mTvBlinkValue;
    public final AppCompatSeekBar mSeekBarBlink;
    public final Switch mSwitchPower;
    public final Switch mSwitchShake;
    public final AppCompatTextView btnTest;
    public final LinearLayout mViewRate;
    public final AppCompatImageView mImgLike;
    public final AppCompatImageView mImgUnLike;

    /**
     * Private, so bind is the only caller, and it calls this only after all eighteen lookups
     * succeeded, so every field is non-null.
     */
    private ActivityNotificationBinding(ConstraintLayout rootView, ToolbarBinding mViewToolbar,
            FrameLayout mNativeAdContainer, Switch mSwitchOnNotify, AppCompatTextView tvStatus,
            RelativeLayout mViewSelectApp, AppCompatTextView mTvSelectApp,
            AppCompatTextView mTvValueOn, AppCompatSeekBar mSeekBarON,
            AppCompatTextView mTvValueOff, AppCompatSeekBar mSeekBarOFF,
            AppCompatTextView mTvBlinkValue, AppCompatSeekBar mSeekBarBlink, Switch mSwitchPower,
            Switch mSwitchShake, AppCompatTextView btnTest, LinearLayout mViewRate,
            AppCompatImageView mImgLike, AppCompatImageView mImgUnLike) {
        this.rootView = rootView;
        this.mViewToolbar = mViewToolbar;
        this.mNativeAdContainer = mNativeAdContainer;
        this.mSwitchOnNotify = mSwitchOnNotify;
        this.tvStatus = tvStatus;
        this.mViewSelectApp = mViewSelectApp;
        this.mTvSelectApp = mTvSelectApp;
        this.mTvValueOn = mTvValueOn;
        this.mSeekBarON = mSeekBarON;
        this.mTvValueOff = mTvValueOff;
        this.mSeekBarOFF = mSeekBarOFF;
        this.mTvBlinkValue = mTvBlinkValue;
        this.mSeekBarBlink = mSeekBarBlink;
        this.mSwitchPower = mSwitchPower;
        this.mSwitchShake = mSwitchShake;
        this.btnTest = btnTest;
        this.mViewRate = mViewRate;
        this.mImgLike = mImgLike;
        this.mImgUnLike = mImgUnLike;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and attachToRoot false, the root gets no parent layout params and is left for
     * the caller to attach, for example through setContentView(binding.getRoot()).
     */
    public static ActivityNotificationBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_notification, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static ActivityNotificationBinding bind(View rootView) {
        // Reassigned before each lookup, so that after a break it still holds the id that was not
        // found.
        int id;
        // A break leaves this block and skips the return, landing on the exception below; when
        // every lookup succeeds, the return inside ends the method.
        missingId: {
            id = R.id.mViewToolbar;
            // Fetched as a plain View because the include's root is bound separately; the null
            // check before binding keeps ToolbarBinding.bind from ever receiving null.
            View mViewToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (mViewToolbarView == null) {
                break missingId;
            }
            // ToolbarBinding.bind runs before the remaining lookups, so if it throws for a view
            // missing inside the toolbar, that error surfaces even when outer views are also
            // missing.
            ToolbarBinding mViewToolbar = ToolbarBinding.bind(mViewToolbarView);

            // Every step from here works the same way: set id, look the view up among rootView's
            // children and their descendants, and break out on null.
            id = R.id.mNativeAdContainer;
            FrameLayout mNativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (mNativeAdContainer == null) {
                break missingId;
            }

            id = R.id.mSwitchOnNotify;
            Switch mSwitchOnNotify = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchOnNotify == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.mViewSelectApp;
            RelativeLayout mViewSelectApp = ViewBindings.findChildViewById(rootView, id);
            if (mViewSelectApp == null) {
                break missingId;
            }

            id = R.id.mTvSelectApp;
            AppCompatTextView mTvSelectApp = ViewBindings.findChildViewById(rootView, id);
            if (mTvSelectApp == null) {
                break missingId;
            }

            id = R.id.mTvValueOn;
            AppCompatTextView mTvValueOn = ViewBindings.findChildViewById(rootView, id);
            if (mTvValueOn == null) {
                break missingId;
            }

            id = R.id.mSeekBarON;
            // If both mSeekBarON and btnTest were absent, the break here would report mSeekBarON,
            // since the lookups stop at the first miss.
            AppCompatSeekBar mSeekBarON = ViewBindings.findChildViewById(rootView, id);
            if (mSeekBarON == null) {
                break missingId;
            }

            id = R.id.mTvValueOff;
            AppCompatTextView mTvValueOff = ViewBindings.findChildViewById(rootView, id);
            if (mTvValueOff == null) {
                break missingId;
            }

            id = R.id.mSeekBarOFF;
            AppCompatSeekBar mSeekBarOFF = ViewBindings.findChildViewById(rootView, id);
            if (mSeekBarOFF == null) {
                break missingId;
            }

            id = R.id.mTvBlinkValue;
            AppCompatTextView mTvBlinkValue = ViewBindings.findChildViewById(rootView, id);
            if (mTvBlinkValue == null) {
                break missingId;
            }

            id = R.id.mSeekBarBlink;
            AppCompatSeekBar mSeekBarBlink = ViewBindings.findChildViewById(rootView, id);
            if (mSeekBarBlink == null) {
                break missingId;
            }

            id = R.id.mSwitchPower;
            Switch mSwitchPower = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchPower == null) {
                break missingId;
            }

            id = R.id.mSwitchShake;
            Switch mSwitchShake = ViewBindings.findChildViewById(rootView, id);
            if (mSwitchShake == null) {
                break missingId;
            }

            id = R.id.btnTest;
            AppCompatTextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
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

            // The cast assumes the root passed in is the ConstraintLayout that the layout
            // declares.
            return new ActivityNotificationBinding((ConstraintLayout) rootView, mViewToolbar,
                    mNativeAdContainer, mSwitchOnNotify, tvStatus, mViewSelectApp, mTvSelectApp,
                    mTvValueOn, mSeekBarON, mTvValueOff, mSeekBarOFF, mTvBlinkValue, mSeekBarBlink,
                    mSwitchPower, mSwitchShake, btnTest, mViewRate, mImgLike, mImgUnLike);
        }
        // getResourceName gives the full package:type/entry form; an id with no resource would
        // make it throw Resources.NotFoundException instead of the NullPointerException below.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
