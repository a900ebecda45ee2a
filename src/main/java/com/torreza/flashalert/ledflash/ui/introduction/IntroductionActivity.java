/*
 * Presents the guide as a list of question-and-answer entries. initViews caches the toolbar and
 * RecyclerView from the binding and hides the progress bar. initListeners sets up and titles the
 * toolbar, and initData fills guideItems from string resources and attaches an ItemAdapter. The
 * last two read the fields initViews sets and skip their view work while a field is null. Pressing
 * the toolbar's up button either shows an interstitial ad first or finishes straight away.
 */
package com.torreza.flashalert.ledflash.ui.introduction;

import shared.EventLogger;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseAdActivity;

import app.list.ItemAdapter;

import app.rate.ViewHelper;

import app.util.Checks;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.ToolbarHelper;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;

import com.google.firebase.components.MergedCallback;

import java.util.ArrayList;

import databinding.IntroductionBinding;
import databinding.ToolbarBinding;

import guide.GuideDetail;

import kotlin.collections.ArraysKt;

public final class IntroductionActivity extends BaseAdActivity {

    /**
     * Read only when handling the up button; while it is true no interstitial is shown there and
     * the activity finishes directly.
     */
    public boolean adPending;

    public RecyclerView recyclerView;

    public Toolbar toolbar;
    /**
     * Backing list for the adapter; initData clears and refills this same instance and hands it to
     * the adapter.
     */
    public final ArrayList<GuideDetail> guideItems = new ArrayList<>();

    @Override
    public final void initScreen() {
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkParameterNotNull(menuItem, "menuItem");
        // 16908332 is android.R.id.home, the toolbar's up button; any other item does nothing but
        // is still reported as handled by returning true.
        if (menuItem.getItemId() == 16908332) {
            boolean pending = this.adPending;
            EventLogger actionRegistry = BaseAdActivity.LOGGER;
            // The interstitial path needs adPending false and the inter-back flag from
            // BaseAdActivity; on that path this method does not call finish and leaves what
            // follows to MergedCallback, which receives this activity. The logger is called before
            // the action on both paths.
            if (!pending && BaseAdActivity.isInterBackActivityEnabled()) {
                actionRegistry.log();
                showInterstitialAd(new MergedCallback(13, this));
            } else {
                actionRegistry.log();
                finish();
            }
        }
        return true;
    }

    @Override
    public final ViewBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_introduction, (ViewGroup) null, false);
        // missingId tracks the view about to be looked up, so if mRecyclerView is absent the
        // exception names it rather than mProgressBar.
        int missingId = R.id.mProgressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.mProgressBar);
        if (progressBar != null) {
            missingId = R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(inflate, R.id.mRecyclerView);
            if (recyclerView != null) {
                missingId = R.id.mViewToolbar;
                View toolbarView = ViewBindings.findChildViewById(inflate, R.id.mViewToolbar);
                if (toolbarView != null) {
                    // The toolbar is an included layout, so it is bound on its own with
                    // ToolbarBinding.bind and nested in this binding.
                    return new IntroductionBinding((ConstraintLayout) inflate, progressBar, recyclerView, ToolbarBinding.bind(toolbarView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initListeners() {
        // this.toolbar comes from initViews; the title is set only when it is non-null.
        ToolbarHelper.setUpToolbar(this.toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_home_tab_guide));
        }
    }

    @Override
    public final void initViews() {
        this.toolbar = (Toolbar) ((IntroductionBinding) getBinding()).toolbarBinding.toolbar;
        this.recyclerView = ((IntroductionBinding) getBinding()).recyclerView;
        ((IntroductionBinding) getBinding()).progressBar.setVisibility(8);
    }

    @Override
    public final void initData() {
        ArrayList arrayList = this.guideItems;
        // Clearing first stops a repeated call from appending a second copy of every guide.
        arrayList.clear();
        GuideDetail guideDetail = new GuideDetail();
        guideDetail.question = getString(R.string.string_guide_1_question);
        String[] stringArray = getResources().getStringArray(R.array.string_guide_1_answer);
        Checks.checkNotNullWithSuffix(stringArray, "resources.getStringArray\u2026ay.string_guide_1_answer)");
        // Each answer array is turned into a mutable list and cast to ArrayList before being
        // stored on its GuideDetail.
        guideDetail.answers = (ArrayList) ArraysKt.toMutableList(stringArray);
        arrayList.add(guideDetail);
        GuideDetail guideDetail2 = new GuideDetail();
        guideDetail2.question = getString(R.string.string_guide_2_question);
        String[] stringArray2 = getResources().getStringArray(R.array.string_guide_2_answer);
        Checks.checkNotNullWithSuffix(stringArray2, "resources.getStringArray\u2026ay.string_guide_2_answer)");
        guideDetail2.answers = (ArrayList) ArraysKt.toMutableList(stringArray2);
        arrayList.add(guideDetail2);
        // The third guide is loaded but not added to the list.
        getString(R.string.string_guide_3_question);
        String[] stringArray3 = getResources().getStringArray(R.array.string_guide_3_answer);
        Checks.checkNotNullWithSuffix(stringArray3, "resources.getStringArray\u2026ay.string_guide_3_answer)");
        ArrayList guide3Answers = (ArrayList) ArraysKt.toMutableList(stringArray3);
        GuideDetail guideDetail3 = new GuideDetail();
        guideDetail3.question = getString(R.string.string_guide_4_question);
        String[] stringArray4 = getResources().getStringArray(R.array.string_guide_4_answer);
        Checks.checkNotNullWithSuffix(stringArray4, "resources.getStringArray\u2026ay.string_guide_4_answer)");
        guideDetail3.answers = (ArrayList) ArraysKt.toMutableList(stringArray4);
        // guideDetail3 holds guide 4's question and answers; after this and the next two adds, the
        // list holds guides 1, 2, 4, 5 and 6, five entries in that order.
        arrayList.add(guideDetail3);
        GuideDetail guideDetail4 = new GuideDetail();
        guideDetail4.question = getString(R.string.string_guide_5_question);
        String[] stringArray5 = getResources().getStringArray(R.array.string_guide_5_answer);
        Checks.checkNotNullWithSuffix(stringArray5, "resources.getStringArray\u2026ay.string_guide_5_answer)");
        guideDetail4.answers = (ArrayList) ArraysKt.toMutableList(stringArray5);
        arrayList.add(guideDetail4);
        GuideDetail guideDetail5 = new GuideDetail();
        guideDetail5.question = getString(R.string.string_guide_6_question);
        String[] stringArray6 = getResources().getStringArray(R.array.string_guide_6_answer);
        Checks.checkNotNullWithSuffix(stringArray6, "resources.getStringArray\u2026ay.string_guide_6_answer)");
        guideDetail5.answers = (ArrayList) ArraysKt.toMutableList(stringArray6);
        arrayList.add(guideDetail5);
        // The adapter gets the list itself along with a ViewHelper built with 1 and a final
        // argument of 0; LanguageActivity passes 2 and 1 in the same places.
        ItemAdapter itemAdapter = new ItemAdapter(arrayList, this, new ViewHelper(1, this), 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            // Fixed size tells RecyclerView that adapter changes never alter its own dimensions,
            // so it need not re-measure itself when items change.
            recyclerView2.setHasFixedSize(true);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(itemAdapter);
        }
    }
}
