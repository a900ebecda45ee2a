/*
 * Wraps a Toolbar that serves as both the root and the toolbar field; bind takes the view, checks
 * it and builds the binding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_toolbar, the toolbar that screens include; its root is the toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
    private final Toolbar rootView;

    public final Toolbar toolbar;

    /**
     * kind tells which screen layout includes the toolbar; nothing reads it.
     */
    public ToolbarBinding(int kind, Toolbar rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public Toolbar getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        // A null view fails here, with the parameter name as the message, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException for any view that is not a Toolbar; no child lookup is done.
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarBinding(2, toolbar, toolbar);
    }
}
