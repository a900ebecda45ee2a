/*
 * Dispatches clicks for many screens from one listener class: the constructor stores an owner and
 * a case number, and onClick casts the owner to the type that case expects, checks it and runs
 * that screen's action. The actions close a web dialog, prompt or help screen, move from the start
 * screen to the main one, confirm, toggle the flashlight, show interstitial ads, reload the app
 * list and page through the tutorial. Owner and number must be paired correctly, since a
 * mismatched owner makes the cast throw ClassCastException.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import app.core.BaseAdActivity;
import app.flashlight.FlashlightFragment;

import databinding.FlashHomeBinding;
import callbacks.Action;
import confirm.ConfirmFragment;
import app.util.Checks;
import app.util.Utils;
import prompts.PromptFragment;
import prefs.AppPrefs;
import tasks.LoadAppsTask;
import workers.TaskQueue;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.getstart.GetStartActivity;
import com.torreza.flashalert.ledflash.ui.help.ActivityHelp;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;
import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;

import com.google.firebase.components.MergedCallback;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 7 have their own cases, and any other value falls
     * through to the tutorial branch.
     */
    public final int switching;
    /**
     * The object the action runs on, stored under a common supertype and cast to a concrete screen
     * type inside each case.
     */
    public final View.OnCreateContextMenuListener owner;

    public ClickHandler(View.OnCreateContextMenuListener receiver, int index) {
        this.switching = index;
        this.owner = receiver;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching;
        View.OnCreateContextMenuListener o = this.owner;
        switch (i) {
            // Cases 0, 1 and 3 only close their owner: cancel the web dialog, close the prompt, or
            // finish the help screen.
            case 0: {
                SdkWebDialog dialog = (SdkWebDialog) o;
                Checks.checkParameterNotNull(dialog, "this$0");
                dialog.cancel();
                return;
            }
            case 1: {
                PromptFragment fragment = (PromptFragment) o;
                Checks.checkParameterNotNull(fragment, "this$0");
                fragment.close();
                return;
            }
            case 2: {
                GetStartActivity activity = (GetStartActivity) o;
                Checks.checkParameterNotNull(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(67108864);
                activity.startActivity(intent);
                // Finishing after the start call keeps the start screen out of the back stack, so
                // Back from the main screen does not return here.
                activity.finish();
                return;
            }
            case 3: {
                Activity activity = (ActivityHelp) o;
                Checks.checkParameterNotNull(activity, "this$0");
                activity.finish();
                return;
            }
            case 4: {
                ConfirmFragment fragment = (ConfirmFragment) o;
                Checks.checkParameterNotNull(fragment, "this$0");
                // With no onConfirm set the click does nothing, and the fragment is not closed in
                // either case.
                Action onConfirm = fragment.onConfirm;
                if (onConfirm != null) {
                    onConfirm.run();
                }
                return;
            }
            case 5: {
                FlashlightFragment fragment = (FlashlightFragment) o;
                Checks.checkParameterNotNull(fragment, "this$0");
                AppCompatImageView appCompatImageView;
                // A running light is switched off and both images show their off drawables;
                // otherwise the light is started and both images show their on drawables. Each
                // binding is re-read and null-checked, so a released view only skips the image
                // update.
                if (fragment.getRunning()) {
                    fragment.setRunning(false);
                    fragment.turnTorchOff();
                    FlashHomeBinding binding = (FlashHomeBinding) fragment.binding;
                    if (!(binding == null || (appCompatImageView = binding.circleImage) == null)) {
                        appCompatImageView.setImageResource(R.drawable.ic_circle);
                    }
                    FlashHomeBinding binding2 = (FlashHomeBinding) fragment.binding;
                    if (!(binding2 == null || (appCompatImageView = binding2.toggleImage) == null)) {
                        appCompatImageView.setImageResource(R.drawable.ic_turn_off);
                    }
                } else {
                    // The preferences from the flash_setting file are opened on first use and kept
                    // in AppPrefs.prefs for later clicks.
                    if (AppPrefs.prefs == null) {
                        BaseApplication application = BaseApplication.instance;
                        AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                    }
                    SharedPreferences sharedPreferences = AppPrefs.prefs;
                    // The flashing_active preference chooses blinking over a steady torch; an
                    // unset key reads as false, so a steady light is the default.
                    if (Checks.equalsSafe(sharedPreferences != null ? Boolean.valueOf(sharedPreferences.getBoolean("flashing_active", false)) : null, Boolean.TRUE)) {
                        fragment.startBlinking();
                    } else {
                        fragment.turnTorchOn();
                    }
                    FlashHomeBinding binding3 = (FlashHomeBinding) fragment.binding;
                    if (!(binding3 == null || (appCompatImageView = binding3.circleImage) == null)) {
                        appCompatImageView.setImageResource(R.drawable.ic_circle_on);
                    }
                    FlashHomeBinding binding4 = (FlashHomeBinding) fragment.binding;
                    if (!(binding4 == null || (appCompatImageView = binding4.toggleImage) == null)) {
                        appCompatImageView.setImageResource(R.drawable.ic_turn_on);
                    }
                }
                return;
            }
            case 6: {
                BaseAdActivity activity = (PermissionActivity) o;
                Checks.checkParameterNotNull(activity, "this$0");
                // The permission screen shows an interstitial ad, passing it a MergedCallback that
                // wraps this activity.
                activity.showInterstitialAd(new MergedCallback(14, activity));
                return;
            }
            case 7: {
                SelectAppActivity activity = (SelectAppActivity) o;
                Checks.checkParameterNotNull(activity, "this$0");
                Dialog loadingDialog = activity.loadingDialog;
                // The loading dialog is shown only when it exists and the activity is not
                // finishing, after dismissLoading has run.
                if (loadingDialog != null && !activity.isFinishing()) {
                    activity.dismissLoading();
                    loadingDialog.show();
                }
                TaskQueue taskQueue = activity.taskQueue;
                if (taskQueue != null) {
                    // A new LoadAppsTask for this activity is queued; without a task queue nothing
                    // is loaded.
                    LoadAppsTask task = new LoadAppsTask(activity);
                    try {
                        taskQueue.queue.put(task);
                    } catch (InterruptedException e) {
                        e.getMessage();
                    }
                }
                return;
            }
            default: {
                TutorialActivity activity = (TutorialActivity) o;
                Checks.checkParameterNotNull(activity, "this$0");
                ViewPager2 pager = activity.viewPager;
                // Without a pager the click does nothing. Example: with 4 pages, items 0 to 2
                // advance to the next item and item 3 shows the interstitial.
                if (pager != null) {
                    int currentItem = pager.getCurrentItem();
                    // On the last page continue, otherwise move to the next page.
                    if (currentItem == activity.pages.size() - 1) {
                        activity.showInterstitialAd(new MergedCallback(16, activity));
                    } else {
                        currentItem++;
                        pager.setCurrentItem(currentItem);
                    }
                }
                return;
            }
        }
    }
}
