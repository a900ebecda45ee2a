/*
 * Binds the alternate home layout, whose one required child is ivFlash. HomeBinding.bind calls
 * bind here with the viewOption2 view it has already found.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;

/**
 * View binding of view_home_option, the second home layout: ivFlash is enabled while a flash
 * alert is on.
 */
public final class ViewHomeOptionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView ivFlash;

    private ViewHomeOptionBinding(LinearLayout rootView, AppCompatImageView ivFlash) {
        this.rootView = rootView;
        this.ivFlash = ivFlash;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike HomeBinding.bind, there is a single lookup, so no label is needed and the
     * missing-view error is thrown right here.
     */
    public static ViewHomeOptionBinding bind(View rootView) {
        int id = R.id.ivFlash;
        AppCompatImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
        if (ivFlash == null) {
            String missingName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // The cast requires the passed view to be a LinearLayout, or it throws ClassCastException;
        // it runs only after ivFlash was found.
        return new ViewHomeOptionBinding((LinearLayout) rootView, ivFlash);
    }
}
