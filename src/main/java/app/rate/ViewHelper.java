/*
 * Implements two listener interfaces in one class, with kind and target deciding which screen each
 * callback acts on. As a native-ad listener, onAdLoaded casts target to the screen type for its
 * kind, reports the load to a logger and hides that screen's shimmer placeholder; onAdFailed does
 * nothing. As a list-item listener, onItemSelected opens a guide detail, moves a single language
 * selection or toggles an app's selection, again chosen by kind. Target must be of the class its
 * kind expects in the callback that runs, or the cast throws ClassCastException.
 */
package app.rate;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torreza.flashalert.ledflash.R;
import com.torreza.flashalert.ledflash.ui.advancesetting.AdvanceSettingActivity;
import com.torreza.flashalert.ledflash.ui.detail.GuideDetailActivity;
import com.torreza.flashalert.ledflash.ui.incoming.IncomingActivity;
import com.torreza.flashalert.ledflash.ui.introduction.IntroductionActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageHomeActivity;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageActivityV2;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageHomeActivityV2;
import com.torreza.flashalert.ledflash.ui.notification.NotificationActivity;
import com.torreza.flashalert.ledflash.ui.permission.PermissionActivity;
import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity;
import com.torreza.flashalert.ledflash.ui.sms.SMSActivity;
import com.torreza.flashalert.ledflash.ui.tryit.TryItActivity;
import com.torreza.flashalert.ledflash.ui.tutorial.TutorialActivity;

import app.ads.NativeAdListener;
import databinding.SelectAppBinding;
import app.core.BaseAdActivity;
import app.core.BaseBindingFragment;
import app.core.OnItemSelectedListener;
import app.list.GuideFragment;
import model.LanguageItem;

import java.util.ArrayList;
import java.util.Iterator;


// One callback object shared by several screens; kind selects which screen and target it serves.
public final class ViewHelper implements NativeAdListener, OnItemSelectedListener {
    /**
     * The meaning of kind depends on the callback. In onAdLoaded, 0 is ExitDialog, 1 is
     * AdvanceSettingActivity, 2 to 10 are the other screens, and any other value is
     * TutorialActivity.
     * onItemSelected uses its own numbering.
     */
    public final int kind;
    /**
     * The screen, dialog or fragment the callbacks act on; its runtime class must match kind for
     * whichever callback is in use.
     */
    public final Object target;

    /**
     * Stores the pair as given; nothing is checked until a callback casts target.
     */
    public ViewHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Once a native ad arrives, calls onNativeLoaded on the shared logger and then hides
     * the loading shimmer.
     */
    @Override
    public final void onAdLoaded() {
        // Every branch looks up mShimmerFrameLayout in the target's own view tree, so that layout
        // must contain it or the visibility call throws NullPointerException.
        int which = kind;
        Object obj = target;
        // kind is final, so a given instance always takes the same branch and makes the same cast.
        switch (which) {
            case 0:
                // Unlike the activity cases, the dialog case does not check whether anything is
                // finishing before touching its views.
                View requireViewById = ((ExitDialog) obj).findViewById(R.id.mShimmerFrameLayout);
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) requireViewById;
                BaseAdActivity.LOGGER.onNativeLoaded();
                shimmerFrameLayout.setVisibility(View.GONE);
                return;

            case 1:
                AdvanceSettingActivity advanceSettingActivity = (AdvanceSettingActivity) obj;
                // Finishing activities are skipped, so an ad that arrives during teardown changes
                // nothing and the logger is not called.
                if (!advanceSettingActivity.isFinishing()) {
                    View requireViewById2 = advanceSettingActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) requireViewById2;
                    // This screen notifies BaseBindingFragment.LOGGER; every other case
                    // uses BaseAdActivity.LOGGER.
                    BaseBindingFragment.LOGGER.onNativeLoaded();
                    // GONE rather than INVISIBLE also removes the shimmer from the layout.
                    shimmerFrameLayout2.setVisibility(View.GONE);
                    return;
                }
                return;

            case 2:
                IncomingActivity incomingActivity = (IncomingActivity) obj;
                if (!incomingActivity.isFinishing()) {
                    View requireViewById3 = incomingActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) requireViewById3;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout3.setVisibility(View.GONE);
                    return;
                }
                return;

            case 3:
                // kind 3 targets LanguageActivity here, while onItemSelected uses 2 for the same
                // class, so one instance cannot serve both callbacks for this screen.
                LanguageActivity languageActivity = (LanguageActivity) obj;
                if (!languageActivity.isFinishing()) {
                    View requireViewById4 = languageActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout4 = (ShimmerFrameLayout) requireViewById4;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout4.setVisibility(View.GONE);
                    return;
                }
                return;

            case 4:
                // LanguageHomeActivity is kind 4 here but kind 3 in onItemSelected.
                LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) obj;
                if (!languageHomeActivity.isFinishing()) {
                    View requireViewById5 = languageHomeActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout5 = (ShimmerFrameLayout) requireViewById5;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout5.setVisibility(View.GONE);
                    return;
                }
                return;

            case 5:
                // LanguageActivityV2 is kind 5 here but kind 4 in onItemSelected.
                LanguageActivityV2 languageActivityV2 = (LanguageActivityV2) obj;
                if (!languageActivityV2.isFinishing()) {
                    View requireViewById6 = languageActivityV2.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout6 = (ShimmerFrameLayout) requireViewById6;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout6.setVisibility(View.GONE);
                    return;
                }
                return;

            case 6:
                // LanguageHomeActivityV2 is kind 6 here but kind 5 in onItemSelected.
                LanguageHomeActivityV2 languageHomeActivityV2 = (LanguageHomeActivityV2) obj;
                if (!languageHomeActivityV2.isFinishing()) {
                    View requireViewById7 = languageHomeActivityV2.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout7 = (ShimmerFrameLayout) requireViewById7;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout7.setVisibility(View.GONE);
                    return;
                }
                return;

            case 7:
                // For kinds 7 to 10, onItemSelected would take its default branch and cast target
                // to SelectAppActivity.
                NotificationActivity notificationActivity = (NotificationActivity) obj;
                if (!notificationActivity.isFinishing()) {
                    View requireViewById8 = notificationActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout8 = (ShimmerFrameLayout) requireViewById8;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout8.setVisibility(View.GONE);
                    return;
                }
                return;

            case 8:
                PermissionActivity permissionActivity = (PermissionActivity) obj;
                if (!permissionActivity.isFinishing()) {
                    View requireViewById9 = permissionActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout9 = (ShimmerFrameLayout) requireViewById9;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout9.setVisibility(View.GONE);
                    return;
                }
                return;

            case 9:
                SMSActivity smsActivity = (SMSActivity) obj;
                if (!smsActivity.isFinishing()) {
                    View requireViewById10 = smsActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout10 = (ShimmerFrameLayout) requireViewById10;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout10.setVisibility(View.GONE);
                    return;
                }
                return;

            case 10:
                TryItActivity tryItActivity = (TryItActivity) obj;
                if (!tryItActivity.isFinishing()) {
                    View requireViewById11 = tryItActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout11 = (ShimmerFrameLayout) requireViewById11;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout11.setVisibility(View.GONE);
                    return;
                }
                return;

            default:
                // Reached for kind 11 and above and for negative values alike, so any such kind
                // must come with a TutorialActivity target.
                TutorialActivity tutorialActivity = (TutorialActivity) obj;
                if (!tutorialActivity.isFinishing()) {
                    View requireViewById12 = tutorialActivity.findViewById(R.id.mShimmerFrameLayout);
                    ShimmerFrameLayout shimmerFrameLayout12 = (ShimmerFrameLayout) requireViewById12;
                    BaseAdActivity.LOGGER.onNativeLoaded();
                    shimmerFrameLayout12.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * No failure handling: the shimmer stays visible and no logger call is made.
     */
    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onItemSelected(int position) {
        // Numbering for this callback: 0 is GuideFragment, 1 is IntroductionActivity, 2 to 5 are
        // the four language screens, and any other value is SelectAppActivity.
        int which = kind;
        Object obj = target;
        switch (which) {
            case 0:
                // position indexes guideItems directly, so it must lie within the list or get
                // throws IndexOutOfBoundsException; the chosen item is passed to
                // GuideDetailActivity under the extra key detail.
                Intent intent = new Intent(((GuideFragment) obj).context, GuideDetailActivity.class);
                intent.putExtra("detail", ((GuideFragment) obj).guideItems.get(position));
                ((GuideFragment) obj).startActivity(intent);
                return;

            case 1:
                IntroductionActivity introductionActivity = (IntroductionActivity) obj;
                // Sets adPending before leaving for the detail screen; otherwise this is the same
                // guide launch as kind 0.
                introductionActivity.adPending = true;
                Intent intent2 = new Intent(introductionActivity, GuideDetailActivity.class);
                // Uses the activity itself as the Intent context, whereas kind 0 uses the
                // fragment's context field.
                intent2.putExtra("detail", introductionActivity.guideItems.get(position));
                introductionActivity.startActivity(intent2);
                return;

            case 2:
                LanguageActivity languageActivity = (LanguageActivity) obj;
                // Tapping the item that is already selected does nothing; a null selected counts
                // as not selected because Boolean.TRUE.equals(null) is false.
                if (!Boolean.TRUE.equals(languageActivity.languageItems.get(position).selected)) {
                    ArrayList arrayList = languageActivity.languageItems;
                    // Clears only the first selected item found and then stops. Example: with
                    // items [A selected, B, C] and position 2, A becomes false and row 0 is
                    // refreshed, then C becomes true and row 2 is refreshed.
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        LanguageItem languageItem = (LanguageItem) it2.next();
                        if (Boolean.TRUE.equals(languageItem.selected)) {
                            languageItem.selected = Boolean.FALSE;
                            RecyclerView recyclerView = languageActivity.recyclerView;
                            if (recyclerView != null) {
                                if (recyclerView.getAdapter() != null) {
                                    RecyclerView.Adapter adapter = languageActivity.recyclerView.getAdapter();
                                    // indexOf returns the first item that is equal to this one,
                                    // and that item's row is the one refreshed.
                                    adapter.notifyItemChanged(languageActivity.languageItems.indexOf(languageItem));
                                }
                            }
                            break;
                        }
                    }
                    // Starting from zero or one selected item, the list ends with only the tapped
                    // item selected.
                    languageActivity.languageItems.get(position).selected = Boolean.TRUE;
                    RecyclerView recyclerView2 = languageActivity.recyclerView;
                    // Without a RecyclerView or adapter the model still changes, but no row is
                    // redrawn.
                    if (recyclerView2 == null || recyclerView2.getAdapter() == null) {
                        return;
                    }
                    // Refreshes the tapped row last so that it draws with selected set to true.
                    languageActivity.recyclerView.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;

            case 3:
                LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) obj;
                // Same single-selection steps as kind 2, on LanguageHomeActivity's items list.
                if (!Boolean.TRUE.equals(languageHomeActivity.items.get(position).selected)) {
                    Iterator it = languageHomeActivity.items.iterator();
                    while (it.hasNext()) {
                        LanguageItem languageItem2 = (LanguageItem) it.next();
                        if (Boolean.TRUE.equals(languageItem2.selected)) {
                            languageItem2.selected = Boolean.FALSE;
                            RecyclerView recyclerView3 = languageHomeActivity.recyclerView;
                            if (recyclerView3 != null) {
                                if (recyclerView3.getAdapter() != null) {
                                    RecyclerView.Adapter adapter2 = languageHomeActivity.recyclerView.getAdapter();
                                    adapter2.notifyItemChanged(languageHomeActivity.items.indexOf(languageItem2));
                                }
                            }
                            break;
                        }
                    }
                    languageHomeActivity.items.get(position).selected = Boolean.TRUE;
                    RecyclerView recyclerView4 = languageHomeActivity.recyclerView;
                    if (recyclerView4 == null || recyclerView4.getAdapter() == null) {
                        return;
                    }
                    languageHomeActivity.recyclerView.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;

            case 4:
                LanguageActivityV2 languageActivityV2 = (LanguageActivityV2) obj;
                // Same single-selection steps, on LanguageActivityV2's items list.
                if (!Boolean.TRUE.equals(languageActivityV2.items.get(position).selected)) {
                    Iterator it3 = languageActivityV2.items.iterator();
                    while (it3.hasNext()) {
                        LanguageItem languageItem3 = (LanguageItem) it3.next();
                        if (Boolean.TRUE.equals(languageItem3.selected)) {
                            languageItem3.selected = Boolean.FALSE;
                            RecyclerView recyclerView5 = languageActivityV2.recyclerView;
                            if (recyclerView5 != null) {
                                if (recyclerView5.getAdapter() != null) {
                                    RecyclerView.Adapter adapter3 = languageActivityV2.recyclerView.getAdapter();
                                    adapter3.notifyItemChanged(languageActivityV2.items.indexOf(languageItem3));
                                }
                            }
                            break;
                        }
                    }
                    languageActivityV2.items.get(position).selected = Boolean.TRUE;
                    RecyclerView recyclerView6 = languageActivityV2.recyclerView;
                    if (recyclerView6 == null || recyclerView6.getAdapter() == null) {
                        return;
                    }
                    languageActivityV2.recyclerView.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;

            case 5:
                LanguageHomeActivityV2 languageHomeActivityV2 = (LanguageHomeActivityV2) obj;
                // Same single-selection steps, on LanguageHomeActivityV2's items list.
                if (!Boolean.TRUE.equals(languageHomeActivityV2.items.get(position).selected)) {
                    Iterator it4 = languageHomeActivityV2.items.iterator();
                    while (it4.hasNext()) {
                        LanguageItem languageItem4 = (LanguageItem) it4.next();
                        if (Boolean.TRUE.equals(languageItem4.selected)) {
                            languageItem4.selected = Boolean.FALSE;
                            RecyclerView recyclerView7 = languageHomeActivityV2.recyclerView;
                            if (recyclerView7 != null) {
                                if (recyclerView7.getAdapter() != null) {
                                    RecyclerView.Adapter adapter4 = languageHomeActivityV2.recyclerView.getAdapter();
                                    adapter4.notifyItemChanged(languageHomeActivityV2.items.indexOf(languageItem4));
                                }
                            }
                            break;
                        }
                    }
                    languageHomeActivityV2.items.get(position).selected = Boolean.TRUE;
                    RecyclerView recyclerView8 = languageHomeActivityV2.recyclerView;
                    if (recyclerView8 == null || recyclerView8.getAdapter() == null) {
                        return;
                    }
                    languageHomeActivityV2.recyclerView.getAdapter().notifyItemChanged(position);
                    return;
                }
                return;

            default:
                // Reached for kind 6 and above and for negative values.
                SelectAppActivity selectAppActivity = (SelectAppActivity) obj;
                // Unlike the language screens this toggles, so several apps can be selected at
                // once and a second tap on the same row deselects it.
                selectAppActivity.appList.get(position).selected = !selectAppActivity.appList.get(position).selected;
                // After the row refresh, the count label is reset from
                // SelectAppActivity.countSelected whether or not an adapter exists.
                RecyclerView recyclerView9 = selectAppActivity.recyclerView;
                if (recyclerView9 != null && recyclerView9.getAdapter() != null) {
                    selectAppActivity.recyclerView.getAdapter().notifyItemChanged(position);
                }
                ((SelectAppBinding) selectAppActivity.getBinding()).selectedCountText.setText(String.valueOf(SelectAppActivity.countSelected(selectAppActivity)));
                return;
        }
    }
}
