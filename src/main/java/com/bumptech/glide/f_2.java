package com.bumptech.glide;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The app's child lookup for its hand-written view bindings (not a Glide class).
 */
public final class f_2 {
    /**
     * The view with this id among root's descendants, or null.
     */
    public static View j(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
