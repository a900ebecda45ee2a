/*
 * Holds the four tab labels of the bottom menu and the card that contains them, as passed to the
 * constructor.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_menu, the bottom menu of activity_main: one tab per page.
 */
public final class MenuBinding implements ViewBinding {
    /**
     * The root here is a CardView, so getRoot is declared to return CardView and callers get that
     * type without a cast.
     */
    private final CardView rootView;

    public final AppCompatTextView mTvTabGuide;
    public final AppCompatTextView mTvTabHome;
    public final AppCompatTextView mTvTabLight;
    public final AppCompatTextView mTvTabSetting;

    public MenuBinding(CardView rootView, AppCompatTextView mTvTabGuide,
            AppCompatTextView mTvTabHome, AppCompatTextView mTvTabLight,
            AppCompatTextView mTvTabSetting) {
        this.rootView = rootView;
        this.mTvTabGuide = mTvTabGuide;
        this.mTvTabHome = mTvTabHome;
        this.mTvTabLight = mTvTabLight;
        this.mTvTabSetting = mTvTabSetting;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
