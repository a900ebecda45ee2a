/*
 * Holds the tutorial screen's views, each passed whole to the constructor. The pager and its dots
 * indicator come as separate fields, and nothing here links the two.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * View binding of activity_tutorial.
 */
public final class TutorialBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * DotsIndicator comes from the dotsindicator library, so that dependency must be present to
     * build this binding.
     */
    public final DotsIndicator dotsIndicator;
    public final FrameLayout adContainer;
    public final AppCompatTextView doneText;
    public final FrameLayout viewAd;
    public final ViewPager2 viewPager;

    public TutorialBinding(ConstraintLayout rootView, DotsIndicator dotsIndicator,
            FrameLayout adContainer, AppCompatTextView doneText, FrameLayout viewAd,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.adContainer = adContainer;
        this.doneText = doneText;
        this.viewAd = viewAd;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
