/*
 * Routes a click on one bottom-menu tab to MainActivity.selectTab, with the tab index fixed at
 * construction, so each tab gets its own listener instance.
 */
package listener;

import android.view.View;

import com.torreza.flashalert.ledflash.ui.MainActivity;

/**
 * A tab of the main screen's bottom menu: a click shows that tab (0 home, 1 flashlight, 2 guide,
 * 3 settings).
 */
public final class OnTabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public OnTabClickListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(index);
    }
}
