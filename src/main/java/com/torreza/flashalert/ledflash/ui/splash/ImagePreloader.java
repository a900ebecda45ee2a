/*
 * Starts a Glide preload through BaseApplication.instance for each given URL string, so later
 * loads of the same URLs can be served from cache.
 */
package com.torreza.flashalert.ledflash.ui.splash;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.torreza.flashalert.ledflash.base.BaseApplication;

/**
 * Warms Glide's cache with the splash images, so they show at once when loaded into a view.
 */
public final class ImagePreloader {
    public static void preload(String[] urls) {
        for (String url : urls) {
            Glide.with(BaseApplication.instance).load(Uri.parse(url)).preload();
        }
    }
}
