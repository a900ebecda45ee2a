/*
 * Shows the help screen from a layout whose five required views are checked when the binding is
 * built. One bound view gets a TouchListener and another gets a ClickHandler, and the status bar
 * is made transparent. On API level 26 only, any fixed screen orientation is cleared right after
 * creation.
 */
package com.torreza.flashalert.ledflash.ui.help;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.BaseAdActivity;

import app.dialog.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;

import androidx.viewbinding.ViewBinding;

import databinding.HelpBinding;

import touch.TouchListener;

public final class ActivityHelp extends BaseAdActivity {

    @Override
    public final void initScreen() {
        HelpBinding binding = (HelpBinding) getBinding();
        // TouchListener and ClickHandler both receive this activity; ClickHandler is built with 3
        // here, where GetStartActivity passes 2.
        TouchListener touchListener = new TouchListener(this);
        binding.touchLayout.setOnTouchListener(touchListener);
        HelpBinding binding2 = (HelpBinding) getBinding();
        ClickHandler clickHandler = new ClickHandler(this, 3);
        binding2.testText.setOnClickListener(clickHandler);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The test is for exactly 26, so every other API level keeps the orientation it was given;
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED.
        if (Build.VERSION.SDK_INT == 26) {
            setRequestedOrientation(-1);
        }
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_help, (ViewGroup) null, false);
        int missingId = R.id.animation_view;
        if (ViewBindings.findChildViewById(inflate, R.id.animation_view) != null) {
            missingId = R.id.mImgIcon;
            if (ViewBindings.findChildViewById(inflate, R.id.mImgIcon) != null) {
                // missingId always holds the ID about to be looked up, so the exception names the
                // first absent view, for example mViewFind when the first three are present.
                missingId = R.id.mTvTest;
                AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(inflate, R.id.mTvTest);
                if (appCompatTextView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    missingId = R.id.mViewFind;
                    if (ViewBindings.findChildViewById(inflate, R.id.mViewFind) != null) {
                        missingId = R.id.mViewTest;
                        if (ViewBindings.findChildViewById(inflate, R.id.mViewTest) != null) {
                            // The root ConstraintLayout fills two constructor positions, with the
                            // mTvTest text view between them.
                            return new HelpBinding(constraintLayout, appCompatTextView, constraintLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData() {
        Window window = getWindow();
        // Unlike GetStartActivity, the window is null-checked here instead of passed to Checks; 0
        // is a fully transparent colour.
        if (window != null) {
            window.setStatusBarColor(0);
        }
    }
}
