/*
 * Installs a Toolbar as an activity's support action bar with the back affordance turned on.
 */
package com.bumptech.glide;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's toolbar setup (not a Glide class).
 */
public final class ToolbarHelper {
    /**
     * Makes toolbar the activity's action bar with the home and up affordances shown; screens
     * that need no back arrow turn them off afterwards.
     */
    public static void setUpToolbar(Toolbar toolbar, AppCompatActivity activity) {
        // A toolbar that has a title when it becomes the action bar keeps the titles set on it
        // later; without one, the activity's label replaces them once onCreate has returned.
        toolbar.setTitle(activity.getTitle());
        activity.setSupportActionBar(toolbar);
        // Read back from the activity because the toolbar is wrapped rather than returned; the
        // null check skips the display flags when no action bar is available.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            // A press on the arrow arrives as the android.R.id.home menu item, which the activity
            // itself must handle.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }
}
