/*
 * Binding of the main layout that keeps the root plus the nested MenuBinding and ToolbarBinding of
 * its two included layouts. The caller supplies all three through the public constructor, which
 * stores them unchecked.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_main: toolbar, bottom menu and the mFmContent fragment container.
 */
public final class ActivityMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MenuBinding mViewMenu;
    public final ToolbarBinding mViewToolbar;

    public ActivityMainBinding(ConstraintLayout rootView, MenuBinding mViewMenu,
            ToolbarBinding mViewToolbar) {
        this.rootView = rootView;
        this.mViewMenu = mViewMenu;
        this.mViewToolbar = mViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
