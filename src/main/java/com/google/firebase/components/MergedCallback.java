/*
 * Serves as one callback object for several unrelated listener interfaces: screen closing after an
 * ad, activity results, downloaded model weights, consent-update failures and rating changes. The
 * constructor stores a kind and a target; onComplete and onActivityResult switch on kind, while
 * the other methods ignore it and cast target directly. Downloaded weights pass through parsing,
 * alias renaming and Model construction, and only a built model triggers one rule-file fetch per
 * waiting task. Shared state is limited to the static AppPrefs.prefs, created on first use, and
 * the static Model.keyAliases map read during renaming.
 */
package com.google.firebase.components;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import app.core.BaseAdActivity;
import app.core.PendingCallback;
import app.rate.RateDialog;
import app.util.Checks;
import app.util.Utils;

import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.base.BaseApplication;
import com.torreza.flashalert.ledflash.ui.MainActivity;
import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;
import com.torreza.flashalert.ledflash.ui.detail.GuideDetailActivity;
import com.torreza.flashalert.ledflash.ui.getstart.GetStartActivity;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.introduction.IntroductionActivity;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;
import com.torreza.flashalert.ledflash.widget.RatingBar;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentErrorHandler;

import kotlin.jvm.functions.Function1;

import downloads.FileCallback;

import java.nio.charset.StandardCharsets;

import launcher.CallbackHolder;

import ml.Model;
import ml.ModelTask;
import ml.Tensor;
import ml.WeightsReader;

import app.crash.CrashShield;

import ads.AfterAdAction;

import prefs.AppPrefs;

import text.StringUtils;

import transfer.FileFetcher;

import ui.home.HomeAction;
import ui.home.HomeFragment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single-purpose callback object: kind picks which behaviour runs and target holds the captured
 * object. Each interface method casts target to the type that its case expects, so a kind paired
 * with the wrong target fails with ClassCastException.
 */
public final class MergedCallback implements FileCallback, ActivityResultCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, AfterAdAction, RatingBar.OnRatingChangedListener {
    /**
     * Selects the branch in onComplete and onActivityResult; the other callbacks never read it,
     * and unknown values fall to each switch's default.
     */
    public final int kind;
    /**
     * Its type depends on the callback used: an activity, a function, a CallbackHolder, a task
     * list, a ConsentErrorHandler or a RateDialog.
     */
    public final Object target;

    /**
     * Kind and target are stored as given; a mismatch surfaces only when a callback fires.
     */
    public MergedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Close action for each screen. Each case notifies LOGGER before finish() so the
     * closing is recorded while the activity still exists.
     */
    @Override
    public final void onComplete() {
        // Every branch except kind 7 ends by finishing the captured activity.
        switch (this.kind) {
            case 7: {
                // Delegates to another AfterAdAction, so kind 7 can wrap any close behaviour.
                AfterAdAction action = (AfterAdAction) this.target;
                action.onComplete();
                break;
            }
            case 10: {
                AdvanceSettingActivity activity = (AdvanceSettingActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                // LOGGER is a static on BaseAdActivity, so every screen reports to the same
                // object.
                BaseAdActivity.LOGGER.onScreenClosed();
                activity.finish();
                break;
            }
            case 11: {
                GuideDetailActivity activity = (GuideDetailActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                BaseAdActivity.LOGGER.onScreenClosed();
                activity.finish();
                break;
            }
            case 12: {
                IncomingActivity activity = (IncomingActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                BaseAdActivity.LOGGER.onScreenClosed();
                activity.finish();
                break;
            }
            case 13: {
                IntroductionActivity activity = (IntroductionActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                BaseAdActivity.LOGGER.onScreenClosed();
                activity.finish();
                break;
            }
            case 14: {
                PermissionActivity activity = (PermissionActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                // This screen hands off to MainActivity instead of notifying LOGGER.
                activity.startActivity(new Intent(activity, (Class<?>) MainActivity.class));
                // MainActivity is launched with no flags, so it is added on top of whatever
                // remains in the task before this screen finishes.
                activity.finish();
                break;
            }
            case 15: {
                SMSActivity activity = (SMSActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                BaseAdActivity.LOGGER.onScreenClosed();
                activity.finish();
                break;
            }
            // Any kind not listed above lands here and casts target to TutorialActivity.
            default: {
                TutorialActivity activity = (TutorialActivity) this.target;
                Checks.checkParameterNotNull(activity, "this$0");
                Intent intent = new Intent(activity, (Class<?>) GetStartActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. setFlags replaces any flags already
                // on the intent rather than adding to them.
                intent.setFlags(67108864);
                // With CLEAR_TOP, activities above an existing GetStartActivity in the task are
                // removed; with no such instance a new one is simply launched.
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }

    /**
     * Activity-result callback. Case 5 forwards the result to the captured function. Every other
     * case routes it through the HomeAction held by the CallbackHolder.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 5: {
                // Kind 5 wraps a Kotlin lambda: the result is cast to ActivityResult and passed on
                // unchanged, and whatever the function returns is discarded.
                Function1 function = (Function1) this.target;
                ActivityResult result = (ActivityResult) obj;
                Checks.checkParameterNotNull(function, "$tmp0");
                function.invoke(result);
                break;
            }
            default: {
                CallbackHolder holder = (CallbackHolder) this.target;
                // The holder's callback is read when the result arrives, not at construction, so a
                // callback set after launch still receives the result.
                PendingCallback pendingCallback = (PendingCallback) holder.callback;
                // No callback registered yet means the result is dropped.
                if (pendingCallback != null) {
                    // Any registered callback is cast to HomeAction; another PendingCallback type
                    // throws ClassCastException.
                    HomeAction homeAction = (HomeAction) pendingCallback;
                    // The HomeAction's own kind chooses the branch, independent of this callback's
                    // kind.
                    int kind = homeAction.kind;
                    HomeFragment homeFragment = homeAction.fragment;
                    // The context captured when the request was made is used for the access check,
                    // not the fragment's current one.
                    Context context = homeAction.context;
                    // Kind 1 enables flash for notifications. Every other kind enables flash for
                    // SMS.
                    switch (kind) {
                        case 1: {
                            ActivityResult it = (ActivityResult) obj;
                            Checks.checkParameterNotNull(homeFragment, "this$0");
                            Checks.checkParameterNotNull(context, "$it1");
                            // If the user did not grant notification-listener access, nothing is
                            // saved and no screen opens.
                            if (homeFragment.isNotificationListenerEnabled(context)) {
                                // Preferences are created lazily on first use and cached in
                                // AppPrefs.prefs.
                                if (AppPrefs.prefs == null) {
                                    BaseApplication baseApplication = BaseApplication.instance;
                                    // AppPrefs.prefs is shared, so the preferences created here
                                    // are the same object every other reader of AppPrefs sees.
                                    AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                                }
                                SharedPreferences sharedPreferences = AppPrefs.prefs;
                                // A null editor skips the write, but the next screen still opens.
                                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                                if (editor != null) {
                                    editor.putBoolean("flash_active_on_notify", true);
                                }
                                if (editor != null) {
                                    // apply updates the in-memory values at once and writes to
                                    // disk in the background, so the next screen already reads the
                                    // new flag.
                                    editor.apply();
                                }
                                // requireContext throws IllegalStateException if the fragment has
                                // been detached by the time the result arrives.
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) NotificationActivity.class));
                            }
                            break;
                        }
                        default: {
                            ActivityResult it2 = (ActivityResult) obj;
                            Checks.checkParameterNotNull(homeFragment, "this$0");
                            Checks.checkParameterNotNull(context, "$it1");
                            // The SMS branch is also gated on notification-listener access, the
                            // same check as the notification branch.
                            if (homeFragment.isNotificationListenerEnabled(context)) {
                                // Same lazy creation as the notification branch; whichever branch
                                // runs first creates the shared preferences object.
                                if (AppPrefs.prefs == null) {
                                    BaseApplication baseApplication = BaseApplication.instance;
                                    AppPrefs.prefs = Utils.prefsFor("flash_setting", 0);
                                }
                                SharedPreferences sharedPreferences = AppPrefs.prefs;
                                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                                if (editor != null) {
                                    // Only the key and the target screen differ from the
                                    // notification branch: "flash_active_on_sms" and SMSActivity.
                                    editor.putBoolean("flash_active_on_sms", true);
                                }
                                if (editor != null) {
                                    editor.apply();
                                }
                                // Started through the fragment, so SMSActivity is launched from
                                // the host activity.
                                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) SMSActivity.class));
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Loads model weights from a downloaded file, then fetches the rule file for every waiting
     * task. A file that cannot be parsed in full produces no model and no fetches.
     */
    @Override
    public final void onDownloaded(File file) {
        // The list of tasks waiting on this model; it is iterated only after a model has been
        // built.
        List slaves = (List) this.target;
        Checks.checkParameterNotNull(slaves, "$slaves");
        Checks.checkParameterNotNull(file, "file");
        HashMap initialAliases = Model.keyAliases;
        // The file holds a little-endian header length, a JSON header of tensor shapes, then the float data.
        HashMap<String, Tensor> weights;
        parse:
        {
            // When CrashShield already marks WeightsReader as crashing, reading is skipped
            // entirely and weights end up null.
            if (!CrashShield.isObjectCrashing(WeightsReader.class)) {
                try {
                    InputStream input = new FileInputStream(file);
                    // available() sets the buffer size; for a FileInputStream it is the bytes left
                    // in the file, and readFully then fills exactly that many or throws
                    // EOFException.
                    int available = input.available();
                    DataInputStream dataInput = new DataInputStream(input);
                    byte[] bytes = new byte[available];
                    // The whole file is held in memory, so the header and every tensor are sliced
                    // from this one array.
                    dataInput.readFully(bytes);
                    dataInput.close();
                    // Files shorter than the 4-byte length prefix skip parsing and end with null
                    // weights.
                    if (available >= 4) {
                        // Only the first four bytes are wrapped, so getInt reads exactly the
                        // length prefix.
                        ByteBuffer headerBuffer = ByteBuffer.wrap(bytes, 0, 4);
                        headerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        // Example: first four bytes 10, 0, 0, 0 read as header length 10.
                        int headerLength = headerBuffer.getInt();
                        // The float data starts right after the header. A header length of 10 puts
                        // the first tensor at byte 14.
                        int offset = headerLength + 4;
                        // A negative length, or a length larger than the bytes after the prefix,
                        // is rejected before the String is built.
                        if (headerLength >= 0 && available - 4 >= headerLength) {
                            String headerText = new String(bytes, 4, headerLength, StandardCharsets.UTF_8);
                            // The header maps each tensor name to its shape array; a malformed
                            // header throws JSONException, which is caught below as an Exception.
                            JSONObject header = new JSONObject(headerText);
                            // names() returns null for an empty object, so a header of {} throws
                            // NullPointerException at length() and ends with null weights.
                            JSONArray names = header.names();
                            int count = names.length();
                            String[] keys = new String[count];
                            for (int i = 0; i < count; i++) {
                                keys[i] = names.getString(i);
                            }
                            // Tensors are stored back to back in sorted key order, so the sort
                            // defines each tensor's byte offset.
                            if (count > 1) {
                                // With fewer than two keys the order is already fixed.
                                Arrays.sort(keys);
                            }
                            weights = new HashMap<>();
                            int index = 0;
                            while (true) {
                                // Weights survive only if every key is consumed. Any break out of
                                // this loop falls through to the null assignment below.
                                if (index >= count) {
                                    break parse;
                                }
                                String key = keys[index];
                                index++;
                                if (key == null) {
                                    continue;
                                }
                                JSONArray shapeArray = header.getJSONArray(key);
                                // An empty shape array keeps size 1, so it reads a single float.
                                int rank = shapeArray.length();
                                int[] shape = new int[rank];
                                int size = 1;
                                // Number of whole floats left after the current offset.
                                int remaining = (available - offset) / 4;
                                boolean fits = true;
                                // Example: 5 floats left and shape [2, 3]; after 2 the size is 2,
                                // then 2 > 5/3 = 1 rejects the 3.
                                for (int j = 0; j < rank; j++) {
                                    // Shape entries must be integers; a non-numeric entry throws
                                    // JSONException and drops all weights.
                                    shape[j] = shapeArray.getInt(j);
                                    // This check rejects a shape whose element count would exceed
                                    // the floats left, before the multiplication can overflow int.
                                    // A zero dimension gives size 0 and consumes no bytes.
                                    if (shape[j] < 0 || (shape[j] != 0 && size > remaining / shape[j])) {
                                        fits = false;
                                        break;
                                    }
                                    size *= shape[j];
                                }
                                if (!fits) {
                                    // One bad shape discards every tensor, including those already
                                    // read.
                                    break;
                                }
                                // Shape [2, 3] gives 6 floats, which is 24 bytes.
                                int byteCount = size * 4;
                                // size never exceeds the whole floats left, so byteCount is at
                                // most available minus offset and this sum cannot overflow.
                                int end = offset + byteCount;
                                // data shorter than the header claims: the weights are dropped
                                if (end > available) {
                                    break;
                                }
                                // The buffer views the shared byte array without copying; get then
                                // copies the floats into the tensor's own data array.
                                ByteBuffer dataBuffer = ByteBuffer.wrap(bytes, offset, byteCount);
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN);
                                Tensor tensor = new Tensor(shape);
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, size);
                                // Keys are unique JSON names, so no tensor overwrites another
                                // here.
                                weights.put(key, tensor);
                                // The next tensor begins where this one ended.
                                offset = end;
                            }
                        }
                    }
                } catch (Exception e) {
                } catch (Throwable e) {
                    // Only non-Exception throwables are reported. An Exception is swallowed. Both
                    // leave weights null.
                    CrashShield.handleThrowable(WeightsReader.class, e);
                }
            }
            // Reached on every path except a full pass over the keys.
            weights = null;
        }
        HashMap<String, Tensor> renamedWeights;
        rename:
        {
            mapped:
            {
                // Applies Model.keyAliases to the tensor names before building the model.
                if (weights != null) {
                    // A fresh map is built, so the parsed weights map is left as it was.
                    renamedWeights = new HashMap<>();
                    HashMap currentAliases = Model.keyAliases;
                    Map aliases;
                    // When CrashShield marks Model as crashing, no aliases are applied and every
                    // name passes through unchanged.
                    if (!CrashShield.isObjectCrashing(Model.class)) {
                        try {
                            aliases = Model.keyAliases;
                        } catch (Throwable e) {
                            // A failure leaves the aliases unavailable, so renaming continues with
                            // the original names instead of stopping.
                            CrashShield.handleThrowable(Model.class, e);
                            aliases = null;
                        }
                    } else {
                        aliases = null;
                    }
                    // If two names alias to the same key, the later entry in HashMap iteration
                    // order replaces the earlier one.
                    for (Map.Entry<String, Tensor> entry : weights.entrySet()) {
                        String key = entry.getKey();
                        // Names without an alias keep their original key.
                        if (aliases != null && aliases.containsKey(entry.getKey())) {
                            key = (String) aliases.get(entry.getKey());
                            // An alias entry mapped to null discards the whole renamed map.
                            if (key == null) {
                                break mapped;
                            }
                        }
                        renamedWeights.put(key, entry.getValue());
                    }
                    break rename;
                }
            }
            // Reached when weights were null or an alias mapped to null.
            renamedWeights = null;
        }
        Model model;
        if (renamedWeights != null) {
            try {
                // A constructor failure is treated like unparseable weights: no model and no rule
                // downloads.
                model = new Model(renamedWeights);
            } catch (Exception e) {
                model = null;
            }
        } else {
            model = null;
        }
        // Every task receives the same Model instance; with an empty list nothing is fetched.
        if (model != null) {
            // The list is cast unchecked; an element that is not a ModelTask throws
            // ClassCastException when reached, after earlier tasks have already started fetching.
            for (ModelTask modelTask : (List<ModelTask>) slaves) {
                // The rule file name joins the task's use case, its version and "_rule".
                String ruleName = StringUtils.build(new StringBuilder().append(modelTask.useCase).append('_'), modelTask.version, "_rule");
                // Each fetch gets its own listener carrying its task and the shared model, so
                // results are matched to tasks one by one.
                androidx.fragment.app.MergedListener onDownloaded = new androidx.fragment.app.MergedListener(modelTask, 3, model);
                FileFetcher.fetchFile(modelTask.ruleSource, ruleName, onDownloaded);
            }
        }
    }

    /**
     * Forwards the form error unchanged to the captured ConsentErrorHandler, whatever the kind.
     */
    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentErrorHandler) this.target).onError(formError);
    }

    /**
     * Case 9: a new rating in RateDialog. With no star the rate button stays unselected and gray;
     * one to three stars lead to the feedback e-mail and four or five to the store, and the
     * emoji, title and tip tell which, the shine showing only for four or five.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating) {
        RateDialog dialog = (RateDialog) this.target;
        // The cast truncates: 3.5 stars count as 3 and take the feedback path, and 0.5 counts as
        // 0.
        int stars = (int) rating;
        // Colors are resolved through the dialog's own context, so they follow its theme.
        Context context = dialog.getContext();
        // Each view is updated only if present, so a missing view simply ignores the change.
        if (dialog.rateButton != null) {
            dialog.rateButton.setSelected(stars != 0);
            dialog.rateButton.setTextColor(ContextCompat.getColor(context, stars != 0 ? R.color.color_white : R.color.color_gray));
        }
        if (dialog.emojiImage != null) {
            // The nested conditionals pick one of three resources for 0, 1 to 3, and 4 or more, so
            // 5 and any higher value share the like icon.
            dialog.emojiImage.setImageResource(stars == 0 ? R.drawable.ic_circle_on : stars < 4 ? R.drawable.ic_unlike : R.drawable.ic_like);
        }
        if (dialog.shiningImage != null) {
            // INVISIBLE keeps the shine's space in the layout, so the dialog does not shift as the
            // rating changes.
            dialog.shiningImage.setVisibility(stars < 4 ? View.INVISIBLE : View.VISIBLE);
        }
        if (dialog.resultTitle != null) {
            dialog.resultTitle.setText(stars == 0 ? R.string.string_review_case_0_title : stars < 4 ? R.string.string_review_case_1_title : R.string.string_review_case_4_title);
        }
        if (dialog.resultTip != null) {
            dialog.resultTip.setText(stars == 0 ? R.string.string_review_tip : stars < 4 ? R.string.string_review_send_email : R.string.string_review_case_4_tip);
        }
    }

}
