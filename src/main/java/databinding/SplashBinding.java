/*
 * Finds and holds the splash screen's views. inflate builds activity_splash and passes it to bind,
 * which looks up four required views by id and stops at the first one that is absent. Only bind
 * can call the private constructor, so every field of a returned SplashBinding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torreza.flashalert.ledflash.R;

/**
 * View binding of activity_splash.
 */
public final class SplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageView imgContent;
    public final AppCompatImageView imgActive;
    public final ProgressBar headerProgress;
    public final AppCompatTextView tvVersion;

    private SplashBinding(ConstraintLayout rootView, AppCompatImageView imgContent,
            AppCompatImageView imgActive, ProgressBar headerProgress, AppCompatTextView tvVersion) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.imgActive = imgActive;
        this.headerProgress = headerProgress;
        this.tvVersion = tvVersion;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller must attach getRoot() itself, for example with
        // setContentView.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    /**
     * Looks each view up by id, like generated binding code; the first one missing is named in a
     * NullPointerException.
     */
    public static SplashBinding bind(View rootView) {
        // Holds the id being looked up, so when a lookup fails and the block is left, the message
        // names that view.
        int id;
        // Leaving the block by break means a view was missing; the return at its end is the only
        // way past.
        missingId: {
            id = R.id.imgContent;
            AppCompatImageView imgContent = ViewBindings.findChildViewById(rootView, id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.imgActive;
            AppCompatImageView imgActive = ViewBindings.findChildViewById(rootView, id);
            if (imgActive == null) {
                break missingId;
            }

            id = R.id.headerProgress;
            ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
            if (headerProgress == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws ClassCastException if
            // activity_splash has another root type.
            return new SplashBinding((ConstraintLayout) rootView, imgContent, imgActive,
                    headerProgress, tvVersion);
        }
        // For example, with headerProgress absent, the first two lookups succeed, id holds
        // R.id.headerProgress and its full resource name goes into the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
