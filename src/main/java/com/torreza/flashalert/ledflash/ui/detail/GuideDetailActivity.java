package com.torreza.flashalert.ledflash.ui.detail;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.ToolbarHelper;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.google.firebase.components.MergedCallback;

import app.core.BaseAdActivity;

import databinding.ActivityDetailGuideBinding;
import databinding.ToolbarBinding;

import java.util.List;

import guide.GuideDetail;

import kotlin.jvm.internal.Intrinsics;

import app.util.Utils;

import androidx.viewbinding.ViewBinding;

/**
 * GuideDetailActivity is responsible for displaying the details of a guide,
 * including its title and associated items. It extends BaseAdActivity to
 * handle advertisement functionalities.
 */
public final class GuideDetailActivity extends BaseAdActivity {

    public Toolbar toolbar;

    /**
     * Creates and returns the view binding for the activity.
     *
     * @return The ViewBinding instance for the guide detail activity.
     * @throws NullPointerException if a required view is missing from the layout.
     */
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_detail_guide, null, false);
        // id follows each lookup in turn, so the exception names the first view that was not
        // found. The image views and the answer title must exist, even though the binding does not
        // keep them.
        int id = R.id.mImgAnswer;
        if (ViewBindings.findChildViewById(view, R.id.mImgAnswer) != null) {
            id = R.id.mImgFlag;
            if (ViewBindings.findChildViewById(view, R.id.mImgFlag) != null) {
                id = R.id.mTvAnswer;
                AppCompatTextView answerText = ViewBindings.findChildViewById(view, R.id.mTvAnswer);
                if (answerText != null) {
                    id = R.id.mTvAnswerTitle;
                    if (ViewBindings.findChildViewById(view, R.id.mTvAnswerTitle) != null) {
                        id = R.id.mTvLanguage;
                        AppCompatTextView languageText = ViewBindings.findChildViewById(view, R.id.mTvLanguage);
                        if (languageText != null) {
                            id = R.id.mViewToolbar;
                            View toolbarView = ViewBindings.findChildViewById(view, R.id.mViewToolbar);
                            if (toolbarView != null) {
                                Toolbar toolbar = (Toolbar) toolbarView;
                                // mViewToolbar is cast straight to Toolbar, so the included
                                // layout's root must be a Toolbar.
                                ToolbarBinding toolbarBinding = new ToolbarBinding(2, toolbar, toolbar);
                                return new ActivityDetailGuideBinding((ConstraintLayout) view, answerText, languageText, toolbarBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; id is that view's resource id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Initializes the screen setup. Currently, this method does not
     * perform any operations.
     */
    @Override
    public final void initScreen() {

    }

    /**
     * Initializes the views for the activity.
     *
     * This method sets up the toolbar by binding it from the binding object.
     */
    @Override
    public final void initViews() {
        this.toolbar = (Toolbar) ((ActivityDetailGuideBinding) getBinding()).mViewToolbar.toolbar;
    }

    /**
     * Initializes the toolbar and sets its title.
     */
    @Override
    public final void initListeners() {
        // The title is applied only when initViews has bound the toolbar.
        ToolbarHelper.setUpToolbar(toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_home_tab_guide));
        }
    }

    /**
     * Initializes the data for the activity by retrieving the GuideDetail from the intent.
     * If the GuideDetail is available, it sets the title and concatenates
     * the items into a single string for display in the UI.
     */
    @Override
    public final void initData() {
        String str = "";
        Intent intent = getIntent();
        // With no "detail" extra, nothing is set and both text views keep their layout text.
        GuideDetail parcelableExtra = intent.getParcelableExtra("detail");
        if (parcelableExtra != null) {
            ((ActivityDetailGuideBinding) getBinding()).mTvLanguage.setText(parcelableExtra.question);
            List<String> items = parcelableExtra.answers;
            // A null or empty item list leaves str empty, so the answer view is cleared rather
            // than left with its layout text.
            if (items != null) {
                for (String item : items) {
                    str = Utils.concatThree(str, item, "\n\n");
                }
            }
            ((ActivityDetailGuideBinding) getBinding()).mTvAnswer.setText(str);
        }
    }

    /**
     * Handles the selection of an option menu item.
     *
     * This method checks if the selected menu item is the Home button from the action bar.
     * If the interstitial back activity is not enabled, it simply finishes the activity.
     * Otherwise, it shows an interstitial ad.
     *
     * @param menuItem The menu item that was selected.
     * @return always {@code true}.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        if (menuItem.getItemId() == android.R.id.home) {
            if (!isInterBackActivityEnabled()) {
                finish();
                return true;
            }
            // When the interstitial path runs, the activity is not finished here; a MergedCallback
            // with type 11 is passed to the ad call.
            int callbackType = 11;
            showInterstitialAd(new MergedCallback(callbackType, this));
        }
        return true;
    }
}
