/*
 * Shows a vertical RecyclerView of AppInfo entries that the user can mark as selected, with a
 * toolbar and an apply button. initData starts a LoadAppsTask on its own thread and an AppScanTask
 * that reports to an AppScanListener, replacing any scan still in status 2. onDestroy cancels a
 * running scan, clears the load task's running flag and dismisses the loading dialog. The toolbar
 * back item finishes the screen directly, or first shows an interstitial when that feature is on.
 */
package com.torreza.flashalert.ledflash.ui.selectapp;

import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.ToolbarHelper;
import androidx.viewbinding.ViewBindings;
import com.torreza.flashalert.ledflash.R;
import com.google.android.material.card.MaterialCardView;

import dialogs.LoadingDialog;

import app.list.ItemAdapter;
import appscan.AdCloseCallback;
import appscan.AppScanListener;
import app.scan.AppScanTask;
import app.core.BaseAdActivity;
import app.rate.ViewHelper;
import app.dialog.ClickHandler;
import databinding.SelectAppBinding;
import model.AppInfo;
import tasks.LoadAppsTask;
import workers.TaskQueue;

import java.util.ArrayList;

public final class SelectAppActivity extends BaseAdActivity {
    /**
     * Handed to ItemAdapter in initData and read by countSelected; entries carry a nullable
     * selected flag.
     */
    public final ArrayList<AppInfo> appList = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AppScanTask appLoader;
    public LoadingDialog progressDialog;
    public LoadAppsTask loadAppsTask;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public final TaskQueue taskQueue = new TaskQueue();

    /**
     * Counts only entries whose selected equals Boolean.TRUE, so null and FALSE both count as
     * unselected; for example, [TRUE, null, FALSE] gives 1.
     */
    public static final int countSelected(SelectAppActivity activity) {
        int count = 0;
        for (AppInfo app : activity.appList) {
            if (Boolean.TRUE.equals(app.selected)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_app, null, false);
        // Bind the required views; the id of the first missing one is reported
        int id = R.id.mBtnApply;
        // mBtnApply is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById(view, R.id.mBtnApply) != null) {
            id = R.id.mProgressBar;
            ProgressBar progress = ViewBindings.findChildViewById(view, R.id.mProgressBar);
            if (progress != null) {
                id = R.id.mRecyclerView;
                RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.mRecyclerView);
                if (recycler != null) {
                    id = R.id.mToolbar;
                    Toolbar appToolbar = ViewBindings.findChildViewById(view, R.id.mToolbar);
                    if (appToolbar != null) {
                        id = R.id.mTvNumber;
                        TextView tvNumber = ViewBindings.findChildViewById(view, R.id.mTvNumber);
                        if (tvNumber != null) {
                            id = R.id.mViewApply;
                            MaterialCardView viewApply = ViewBindings.findChildViewById(view, R.id.mViewApply);
                            if (viewApply != null) {
                                return new SelectAppBinding((ConstraintLayout) view, progress, recycler, appToolbar, tvNumber, viewApply);
                            }
                        }
                    }
                }
            }
        }
        // id is the first required view that was not found, because it is updated just before each
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        toolbar = ((SelectAppBinding) getBinding()).toolbar;
        recyclerView = ((SelectAppBinding) getBinding()).recyclerView;
        progressBar = ((SelectAppBinding) getBinding()).progressBar;
    }

    @Override
    public final void initData() {
        // Created once and made non-cancelable, so the user cannot dismiss it; onDestroy dismisses
        // it if it is showing.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
            progressDialog.setCancelable(false);
        }
        
        loadAppsTask = new LoadAppsTask(this);
        LoadAppsTask loadAppsTask = this.loadAppsTask;
        // The flag is set before the thread starts, and onDestroy sets it back to false.
        loadAppsTask.running = true;
        new Thread(this.loadAppsTask).start();
        
        AppScanListener listener = new AppScanListener(this);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal item order.
        layoutManager = new LinearLayoutManager(this, 1, false);
        ArrayList<AppInfo> arrayList = appList;
        ItemAdapter adapter = new ItemAdapter(arrayList, this, new ViewHelper(6, this), 3);
        
        if (recyclerView != null) {
            RecyclerView recyclerView = this.recyclerView;
            LinearLayoutManager linearLayoutManager = this.layoutManager;
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        
        if (recyclerView != null) {
            RecyclerView recyclerView2 = this.recyclerView;
            recyclerView2.setAdapter(adapter);
        }
        
        if (recyclerView != null) {
            RecyclerView recyclerView3 = this.recyclerView;
            // This declares that adapter changes do not alter the RecyclerView's own size, so it
            // need not re-measure itself when items change.
            recyclerView3.setHasFixedSize(true);
        }
        
        if (recyclerView != null) {
            RecyclerView recyclerView4 = this.recyclerView;
            recyclerView4.setNestedScrollingEnabled(false);
        }
        
        // Cancel a scan that is still running before starting a new one
        if ((this.appLoader == null ? 0 : this.appLoader.status) == 2 && this.appLoader != null) {
            AppScanTask appScanTask = this.appLoader;
            appScanTask.cancel();
        }
        
        this.appLoader = new AppScanTask(this, listener);
        AppScanTask appScanTask2 = this.appLoader;
        appScanTask2.execute(new String[]{""});
    }

    @Override
    public final void initListeners() {
        // The toolbar is set up before its title is set; the title is applied only when the
        // binding supplied a toolbar.
        ToolbarHelper.setUpToolbar(toolbar, this);
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.string_home_flash_select_app));
        }
    }

    @Override
    public final void initScreen() {
        ((SelectAppBinding) getBinding()).viewApply.setOnClickListener(new ClickHandler(this, 7));
    }

    @Override
    public final void onDestroy() {
        // Only a loader in status 2 is cancelled, the same test initData uses before replacing
        // one.
        if (appLoader != null && appLoader.status == 2) {
            AppScanTask appScanTask = this.appLoader;
            appScanTask.cancel();
        }
        if (loadAppsTask != null) {
            loadAppsTask.running = false;
        }
        // Dismissing a dialog that is still showing before the activity is destroyed avoids a
        // leaked-window error.
        if (progressDialog != null) {
            LoadingDialog loadingDialog = progressDialog;
            if (loadingDialog.isShowing()) {
                LoadingDialog loadingDialog2 = progressDialog;
                loadingDialog2.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only this item id gets back handling; the method returns true for every item, so other
        // items are reported as handled without any action.
        if (menuItem.getItemId() == 16908332) {
            if (!BaseAdActivity.isInterBackActivityEnabled()) {
                finish();
                return true;
            }
            // This branch does not call finish itself; what happens after the ad closes is left to
            // AdCloseCallback.
            showInterstitialAd(new AdCloseCallback(this, 0));
        }
        return true;
    }
}
