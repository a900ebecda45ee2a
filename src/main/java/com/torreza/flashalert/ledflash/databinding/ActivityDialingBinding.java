/*
 * Binds the six views of the incoming-call preview layout to typed final fields, so callers reach
 * them without their own id lookups. inflate builds the layout with no parent and passes its root
 * to bind. bind checks each required id in turn and either returns a binding holding every view or
 * throws. getRoot hands back the layout's ConstraintLayout root.
 */
package com.torreza.flashalert.ledflash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torreza.flashalert.ledflash.R;

/**
 * View binding of activity_dialing, the incoming-call preview.
 */
public final class ActivityDialingBinding implements ViewBinding {
    /**
     * The inflated layout root; bind casts the given view to ConstraintLayout, so a root of any
     * other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each of these fields is non-null once built, because bind returns a binding only after every
     * lookup has found its view.
     */
    public final AppCompatImageView mImgClose;
    public final AppCompatTextView mTvIntro;
    public final LottieAnimationView mViewAnim;
    public final AppCompatImageView mImgDecline;
    public final FrameLayout mViewAccept;
    public final AppCompatImageView mImgAccept;

    /**
     * Private, so bind is the only caller, and it calls this only after all six lookups succeeded.
     */
    private ActivityDialingBinding(ConstraintLayout rootView, AppCompatImageView mImgClose,
            AppCompatTextView mTvIntro, LottieAnimationView mViewAnim,
            AppCompatImageView mImgDecline, FrameLayout mViewAccept,
            AppCompatImageView mImgAccept) {
        this.rootView = rootView;
        this.mImgClose = mImgClose;
        this.mTvIntro = mTvIntro;
        this.mViewAnim = mViewAnim;
        this.mImgDecline = mImgDecline;
        this.mViewAccept = mViewAccept;
        this.mImgAccept = mImgAccept;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDialingBinding inflate(LayoutInflater inflater) {
        // The null parent and attachToRoot false mean the root gets no layout params from a parent
        // and is attached nowhere; the caller adds it.
        return bind(inflater.inflate(R.layout.activity_dialing, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static ActivityDialingBinding bind(View rootView) {
        // id always holds the id of the last lookup tried, so after a break it names the missing
        // view; with both mTvIntro and mImgAccept absent, only mTvIntro is reported, since the
        // checks run in this order.
        int id;
        // A break leaves this labelled block, skips the return and falls through to the error path
        // below; passing every check returns from inside the block.
        missingId: {
            id = R.id.mImgClose;
            AppCompatImageView mImgClose = ViewBindings.findChildViewById(rootView, id);
            if (mImgClose == null) {
                break missingId;
            }

            id = R.id.mTvIntro;
            AppCompatTextView mTvIntro = ViewBindings.findChildViewById(rootView, id);
            if (mTvIntro == null) {
                break missingId;
            }

            id = R.id.mViewAnim;
            LottieAnimationView mViewAnim = ViewBindings.findChildViewById(rootView, id);
            if (mViewAnim == null) {
                break missingId;
            }

            id = R.id.mImgDecline;
            AppCompatImageView mImgDecline = ViewBindings.findChildViewById(rootView, id);
            if (mImgDecline == null) {
                break missingId;
            }

            id = R.id.mViewAccept;
            FrameLayout mViewAccept = ViewBindings.findChildViewById(rootView, id);
            if (mViewAccept == null) {
                break missingId;
            }

            id = R.id.mImgAccept;
            AppCompatImageView mImgAccept = ViewBindings.findChildViewById(rootView, id);
            if (mImgAccept == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's ConstraintLayout root.
            return new ActivityDialingBinding((ConstraintLayout) rootView, mImgClose, mTvIntro,
                    mViewAnim, mImgDecline, mViewAccept, mImgAccept);
        }
        // getResourceName gives the full package:type/entry form of the id, and throws
        // Resources.NotFoundException if no resource has that id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
