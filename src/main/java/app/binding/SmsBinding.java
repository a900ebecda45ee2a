/*
 * Maps the activity_sms layout onto typed fields. inflate() creates the view tree without a parent
 * and hands its root to bind(), which looks up each child by id and builds the binding only if
 * every view is found. Besides a nested toolbar binding, the fields hold a native-ad container,
 * three platform switches, a status label, three seek bars each paired with a value label, a test
 * button, and a row with like and unlike icons. getRoot() returns the ConstraintLayout that bind()
 * received.
 */
package app.binding;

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
 * View binding of activity_sms, the SMS alert screen.
 */
public final class SmsBinding implements ViewBinding {
    /**
     * rootView is private and is reached only through getRoot(), which the ViewBinding interface
     * requires.
     */
    private final ConstraintLayout rootView;

    /**
     * toolbarBinding is itself a binding built from the included toolbar view, not a plain View.
     */
    public final ToolbarBinding toolbarBinding;
    public final FrameLayout nativeAdContainer;
    public final Switch switchOnNotify;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvValueOn;
    public final AppCompatSeekBar seekBarOn;
    public final AppCompatTextView tvValueOff;
    public final AppCompatSeekBar seekBarOff;
    public final AppCompatTextView tvBlinkValue;
    public final AppCompatSeekBar seekBarBlink;
    public final Switch switchPower;
    public final Switch switchShake;
    public final AppCompatTextView testButton;
    public final LinearLayout viewRate;
    public final AppCompatImageView imgLike;
    public final AppCompatImageView imgUnLike;

    /**
     * Private, so instances come only from bind(), after every argument has been found non-null.
     */
    private SmsBinding(ConstraintLayout rootView, ToolbarBinding toolbarBinding,
            FrameLayout nativeAdContainer, Switch switchOnNotify, AppCompatTextView tvStatus,
            AppCompatTextView tvValueOn, AppCompatSeekBar seekBarOn, AppCompatTextView tvValueOff,
            AppCompatSeekBar seekBarOff, AppCompatTextView tvBlinkValue,
            AppCompatSeekBar seekBarBlink, Switch switchPower, Switch switchShake,
            AppCompatTextView testButton, LinearLayout viewRate, AppCompatImageView imgLike,
            AppCompatImageView imgUnLike) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.nativeAdContainer = nativeAdContainer;
        this.switchOnNotify = switchOnNotify;
        this.tvStatus = tvStatus;
        this.tvValueOn = tvValueOn;
        this.seekBarOn = seekBarOn;
        this.tvValueOff = tvValueOff;
        this.seekBarOff = seekBarOff;
        this.tvBlinkValue = tvBlinkValue;
        this.seekBarBlink = seekBarBlink;
        this.switchPower = switchPower;
        this.switchShake = switchShake;
        this.testButton = testButton;
        this.viewRate = viewRate;
        this.imgLike = imgLike;
        this.imgUnLike = imgUnLike;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SmsBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's own layout_width and layout_height are not turned into
        // layout params; the container the caller adds the root to, such as setContentView,
        // supplies its own.
        return bind(inflater.inflate(R.layout.activity_sms, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static SmsBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code below it; only
        // a complete set of lookups returns from inside.
        missingId: {
            id = R.id.toolbarBinding;
            // findChildViewById searches below rootView, not rootView itself.
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // The toolbar's own bind() can throw for a view absent inside the toolbar, before the
            // remaining views are looked up.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);

            id = R.id.nativeAdContainer;
            // The generic return type is cast at this assignment, so a view of another type under
            // this id throws ClassCastException here, not NullPointerException.
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.switchOnNotify;
            // This is the platform android.widget.Switch, so the layout must use that class or a
            // subclass of it.
            Switch switchOnNotify = ViewBindings.findChildViewById(rootView, id);
            if (switchOnNotify == null) {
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
            // Each seek bar is looked up after its value label; the order only decides which
            // absent view is reported first.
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

            id = R.id.switchPower;
            Switch switchPower = ViewBindings.findChildViewById(rootView, id);
            if (switchPower == null) {
                break missingId;
            }

            id = R.id.switchShake;
            Switch switchShake = ViewBindings.findChildViewById(rootView, id);
            if (switchShake == null) {
                break missingId;
            }

            id = R.id.testButton;
            AppCompatTextView testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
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

            // The cast of rootView to ConstraintLayout happens only here, so a layout with another
            // root type fails after all lookups have succeeded.
            return new SmsBinding((ConstraintLayout) rootView, toolbarBinding, nativeAdContainer,
                    switchOnNotify, tvStatus, tvValueOn, seekBarOn, tvValueOff, seekBarOff,
                    tvBlinkValue, seekBarBlink, switchPower, switchShake, testButton, viewRate,
                    imgLike, imgUnLike);
        }
        // getResourceName gives the full resource name rather than the number, ending in
        // ":id/switchShake" when switchShake is the absent view.
        String missingName = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers need no handling, and a broken layout
        // fails as soon as it is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
