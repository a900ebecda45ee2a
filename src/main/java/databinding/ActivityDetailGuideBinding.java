/*
 * Holds the detail guide layout's two text views and its nested toolbar binding for a caller that
 * builds it through the public constructor. This class has no inflate or bind method.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_detail_guide: the question (mTvLanguage) and its answers.
 */
public final class ActivityDetailGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView mTvAnswer;
    public final AppCompatTextView mTvLanguage;
    public final ToolbarBinding mViewToolbar;

    /**
     * Stores the arguments as they come, null included.
     */
    public ActivityDetailGuideBinding(ConstraintLayout rootView, AppCompatTextView mTvAnswer,
            AppCompatTextView mTvLanguage, ToolbarBinding mViewToolbar) {
        this.rootView = rootView;
        this.mTvAnswer = mTvAnswer;
        this.mTvLanguage = mTvLanguage;
        this.mViewToolbar = mViewToolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
