/*
 * Binds the activity_incoming layout. inflate() creates the view tree with no parent, and bind()
 * resolves every required child before building a binding whose final fields refer to views of
 * that one tree. Beside the nested toolbar binding, the fields hold an ad container, one platform
 * Switch with a status label, three seek bars with value labels, a test button and a row of like
 * and unlike icons. Unlike SmsBinding, it has no second or third switch, and its toolbar field is
 * named toolbar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;
import databinding.ToolbarBinding;

/**
 * View binding of activity_incoming, the incoming-call alert screen.
 */
public final class ActivityIncomingBinding implements ViewBinding {
    /**
     * getRoot() hands this out as the view to pass to setContentView.
     */
    private final ConstraintLayout rootView;

    /**
     * This is a binding of the included toolbar, so its inner views are reached through its own
     * fields.
     */
    public final ToolbarBinding toolbar;
    public final FrameLayout nativeAdContainer;
    public final Switch flashSwitch;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvValueOn;
    public final AppCompatSeekBar seekBarOn;
    public final AppCompatTextView tvValueOff;
    public final AppCompatSeekBar seekBarOff;
    public final AppCompatTextView tvBlinkValue;
    public final AppCompatSeekBar seekBarBlink;
    public final AppCompatTextView btnTest;
    public final LinearLayout viewRate;
    public final AppCompatImageView imgLike;
    public final AppCompatImageView imgUnLike;

    /**
     * Only bind() calls this constructor, and only once every view is known to be non-null.
     */
    private ActivityIncomingBinding(ConstraintLayout rootView, ToolbarBinding toolbar,
            FrameLayout nativeAdContainer, Switch flashSwitch, AppCompatTextView tvStatus,
            AppCompatTextView tvValueOn, AppCompatSeekBar seekBarOn, AppCompatTextView tvValueOff,
            AppCompatSeekBar seekBarOff, AppCompatTextView tvBlinkValue,
            AppCompatSeekBar seekBarBlink, AppCompatTextView btnTest, LinearLayout viewRate,
            AppCompatImageView imgLike, AppCompatImageView imgUnLike) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nativeAdContainer = nativeAdContainer;
        this.flashSwitch = flashSwitch;
        this.tvStatus = tvStatus;
        this.tvValueOn = tvValueOn;
        this.seekBarOn = seekBarOn;
        this.tvValueOff = tvValueOff;
        this.seekBarOff = seekBarOff;
        this.tvBlinkValue = tvBlinkValue;
        this.seekBarBlink = seekBarBlink;
        this.btnTest = btnTest;
        this.viewRate = viewRate;
        this.imgLike = imgLike;
        this.imgUnLike = imgUnLike;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityIncomingBinding inflate(LayoutInflater inflater) {
        // The null parent means the root's XML size attributes are not applied until the caller
        // adds the view to a parent.
        return bind(inflater.inflate(R.layout.activity_incoming, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static ActivityIncomingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the error after the block can name the view
        // that failed.
        int id;
        // Every lookup breaks out of this block on a null result, skipping the constructor and
        // falling through to the throw.
        missingId: {
            id = R.id.toolbar;
            // The lookup covers rootView's descendants, not rootView itself.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Binding the toolbar first means a fault inside it surfaces from ToolbarBinding.bind
            // before any other view is checked.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.nativeAdContainer;
            // The generic result is cast on assignment, so a view of the wrong class under this id
            // throws ClassCastException rather than reaching the null check.
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.flashSwitch;
            // The platform Switch class is expected here; an AppCompat or Material switch
            // qualifies only if it is a subclass of it.
            Switch flashSwitch = ViewBindings.findChildViewById(rootView, id);
            if (flashSwitch == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvValueOn;
            AppCompatTextView tvValueOn = ViewBindings.findChildViewById(rootView, id);
            if (tvValueOn == null) {
                break missingId;
            }

            id = R.id.seekBarOn;
            // Lookups run in field order, so if two views are absent, only the first of them is
            // reported.
            AppCompatSeekBar seekBarOn = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOn == null) {
                break missingId;
            }

            id = R.id.tvValueOff;
            AppCompatTextView tvValueOff = ViewBindings.findChildViewById(rootView, id);
            if (tvValueOff == null) {
                break missingId;
            }

            id = R.id.seekBarOff;
            AppCompatSeekBar seekBarOff = ViewBindings.findChildViewById(rootView, id);
            if (seekBarOff == null) {
                break missingId;
            }

            id = R.id.tvBlinkValue;
            AppCompatTextView tvBlinkValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBlinkValue == null) {
                break missingId;
            }

            id = R.id.seekBarBlink;
            AppCompatSeekBar seekBarBlink = ViewBindings.findChildViewById(rootView, id);
            if (seekBarBlink == null) {
                break missingId;
            }

            id = R.id.btnTest;
            AppCompatTextView btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
                break missingId;
            }

            id = R.id.viewRate;
            LinearLayout viewRate = ViewBindings.findChildViewById(rootView, id);
            if (viewRate == null) {
                break missingId;
            }

            id = R.id.imgLike;
            AppCompatImageView imgLike = ViewBindings.findChildViewById(rootView, id);
            if (imgLike == null) {
                break missingId;
            }

            id = R.id.imgUnLike;
            AppCompatImageView imgUnLike = ViewBindings.findChildViewById(rootView, id);
            if (imgUnLike == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only now, after every child has been found.
            return new ActivityIncomingBinding((ConstraintLayout) rootView, toolbar,
                    nativeAdContainer, flashSwitch, tvStatus, tvValueOn, seekBarOn, tvValueOff,
                    seekBarOff, tvBlinkValue, seekBarBlink, btnTest, viewRate, imgLike, imgUnLike);
        }
        // The numeric id becomes its full resource name, so the message ends in ":id/btnTest" when
        // btnTest is the absent view.
        String missingName = rootView.getResources().getResourceName(id);
        // The exception propagates out of inflate() or bind() to the screen that binds the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
