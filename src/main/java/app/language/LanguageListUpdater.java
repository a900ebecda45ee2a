/*
 * Routes language-list events to one of four language screens, and the mode given at construction
 * picks which one: 0 is LanguageActivity, 1 is LanguageHomeActivity, 2 is LanguageActivityV2, and
 * any other value is LanguageHomeActivityV2. showProgress reveals that screen's progress bar.
 * onListChanged copies a new list into the screen's item list, refreshes its RecyclerView and
 * hides the bar again. The target must be of the class the mode names, because each branch casts
 * it directly.
 */
package app.language;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.flashalert.ledflash.ui.language.LanguageActivity;
import com.torreza.flashalert.ledflash.ui.language.LanguageHomeActivity;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageActivityV2;
import com.torreza.flashalert.ledflash.ui.language.v2.LanguageHomeActivityV2;

import java.util.ArrayList;
import java.util.List;

import app.core.BaseAdActivity;
import bindings.LanguageBinding;
import bindings.LanguageV2Binding;

public final class LanguageListUpdater implements LanguageListener {
    /**
     * Must match the runtime class of target; a mismatch, such as mode 1 with a
     * LanguageActivityV2, fails with ClassCastException on the first call.
     */
    public final int mode;
    public final BaseAdActivity target;

    public LanguageListUpdater(BaseAdActivity baseAdActivity, int mode) {
        this.mode = mode;
        this.target = baseAdActivity;
    }

    public final void showProgress() {
        BaseAdActivity baseAdActivity = this.target;
        // Visibility 0 is View.VISIBLE, and the bar stays shown until onListChanged hides it.
        switch (this.mode) {
            case 0:
                ((LanguageBinding) ((LanguageActivity) baseAdActivity).getBinding()).progressBar.setVisibility(0);
                return;
            case 1:
                ((LanguageBinding) ((LanguageHomeActivity) baseAdActivity).getBinding()).progressBar.setVisibility(0);
                return;
            case 2:
                ((LanguageV2Binding) ((LanguageActivityV2) baseAdActivity).getBinding()).progressBar.setVisibility(0);
                return;
            default:
                ((LanguageV2Binding) ((LanguageHomeActivityV2) baseAdActivity).getBinding()).progressBar.setVisibility(0);
                return;
        }
    }

    @Override
    public final void onListChanged(List list) {
        BaseAdActivity baseAdActivity = this.target;
        switch (this.mode) {
            case 0:
                LanguageActivity languageActivity = (LanguageActivity) baseAdActivity;
                // If the screen is finishing or the list is null, the items are left untouched and
                // the method returns before the bar is hidden, so the progress bar stays visible.
                if (languageActivity.isFinishing() || list == null) {
                    return;
                }
                ArrayList arrayList = languageActivity.languageItems;
                // The screen's existing list object is reused: its contents are cleared and
                // refilled, so a list of 3 entries replacing 5 leaves exactly those 3.
                arrayList.clear();
                arrayList.addAll(list);
                RecyclerView recyclerView = languageActivity.recyclerView;
                // With no RecyclerView or no adapter yet, the data still updates and the bar is
                // still hidden; only the redraw is skipped.
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // notifyDataSetChanged redraws every row, since the whole list may have
                        // changed.
                        adapter.notifyDataSetChanged();
                    }
                }
                ((LanguageBinding) languageActivity.getBinding()).progressBar.setVisibility(8);
                return;
            case 1:
                LanguageHomeActivity languageHomeActivity = (LanguageHomeActivity) baseAdActivity;
                if (languageHomeActivity.isFinishing() || list == null) {
                    return;
                }
                ArrayList arrayList2 = languageHomeActivity.items;
                arrayList2.clear();
                arrayList2.addAll(list);
                RecyclerView recyclerView2 = languageHomeActivity.recyclerView;
                if (recyclerView2 != null) {
                    RecyclerView.Adapter adapter2 = recyclerView2.getAdapter();
                    if (adapter2 != null) {
                        adapter2.notifyDataSetChanged();
                    }
                }
                ((LanguageBinding) languageHomeActivity.getBinding()).progressBar.setVisibility(8);
                return;
            case 2:
                LanguageActivityV2 languageActivityV2 = (LanguageActivityV2) baseAdActivity;
                if (languageActivityV2.isFinishing() || list == null) {
                    return;
                }
                ArrayList arrayList3 = languageActivityV2.items;
                arrayList3.clear();
                arrayList3.addAll(list);
                RecyclerView recyclerView3 = languageActivityV2.recyclerView;
                if (recyclerView3 != null) {
                    RecyclerView.Adapter adapter3 = recyclerView3.getAdapter();
                    if (adapter3 != null) {
                        adapter3.notifyDataSetChanged();
                    }
                }
                ((LanguageV2Binding) languageActivityV2.getBinding()).progressBar.setVisibility(8);
                return;
            // Any mode other than 0, 1 or 2 lands here, so unexpected values are treated as the V2
            // home screen.
            default:
                LanguageHomeActivityV2 languageHomeActivityV2 = (LanguageHomeActivityV2) baseAdActivity;
                if (languageHomeActivityV2.isFinishing() || list == null) {
                    return;
                }
                ArrayList arrayList4 = languageHomeActivityV2.items;
                arrayList4.clear();
                arrayList4.addAll(list);
                RecyclerView recyclerView4 = languageHomeActivityV2.recyclerView;
                if (recyclerView4 != null) {
                    RecyclerView.Adapter adapter4 = recyclerView4.getAdapter();
                    if (adapter4 != null) {
                        adapter4.notifyDataSetChanged();
                    }
                }
                ((LanguageV2Binding) languageHomeActivityV2.getBinding()).progressBar.setVisibility(8);
                return;
        }
    }
}
