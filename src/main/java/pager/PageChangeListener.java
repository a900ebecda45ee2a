/*
 * Overrides none of the callback's methods, so every page event falls to the empty defaults of
 * ViewPager2.OnPageChangeCallback.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page callback of the tutorial pager (kind 1, TutorialActivity). The dots follow the pager on
 * their own and the done text moves on by the current item when clicked, so a page change has
 * nothing more to update.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Both arguments are ignored.
     */
    public PageChangeListener(int kind, Object target) {
    }
}
