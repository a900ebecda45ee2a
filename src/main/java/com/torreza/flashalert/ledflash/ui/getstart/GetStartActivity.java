/*
 * Sets up the opening screen. The start button is bound and wired to a ClickHandler. initData
 * gives the window a transparent status bar and draws the layout underneath it.
 */
package com.torreza.flashalert.ledflash.ui.getstart;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.core.BaseAdActivity;

import app.dialog.ClickHandler;

import app.util.Checks;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;


import databinding.GetStartBinding;

import androidx.viewbinding.ViewBinding;

public final class GetStartActivity extends BaseAdActivity {

    @Override
    public final void initScreen() {
        GetStartBinding binding = (GetStartBinding) getBinding();
        // ActivityHelp builds the same handler class with 3 instead of 2.
        ClickHandler clickHandler = new ClickHandler(this, 2);
        binding.startButton.setOnClickListener(clickHandler);
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_get_start, (ViewGroup) null, false);
        // missingId is moved to each view's ID just before that view is looked up, so a failed
        // lookup throws with the right name; if mBtnStart exists but mTvContent doesn't, the
        // message reports mTvContent.
        int missingId = R.id.mBtnStart;
        Button button = ViewBindings.findChildViewById(inflate, R.id.mBtnStart);
        if (button != null) {
            missingId = R.id.mTvContent;
            // mTvContent and mViewPager must exist, but the binding keeps only the root and the
            // button.
            if (ViewBindings.findChildViewById(inflate, R.id.mTvContent) != null) {
                missingId = R.id.mViewPager;
                if (ViewBindings.findChildViewById(inflate, R.id.mViewPager) != null) {
                    return new GetStartBinding((ConstraintLayout) inflate, button);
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
        Checks.checkNotNullWithSuffix(window, "this.window");
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.color_black));
        // Let the layout draw behind a transparent status bar.
        Window window2 = getWindow();
        // 67108864 is FLAG_TRANSLUCENT_STATUS, which must be off for setStatusBarColor to take
        // effect, and Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which must be on.
        window2.clearFlags(67108864);
        window2.addFlags(Integer.MIN_VALUE);
        // 1024 is SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN; the colour 0 set next replaces the black
        // chosen earlier.
        window2.getDecorView().setSystemUiVisibility(1024);
        window2.setStatusBarColor(0);
    }
}
