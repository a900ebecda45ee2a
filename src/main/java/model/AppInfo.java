/*
 * Row data for the app-selection list. Only selected changes after construction.
 */
package model;

import android.graphics.drawable.Drawable;

/**
 * One installed app in the app-selection list; selected marks the apps whose notifications flash.
 */
public final class AppInfo {
    public final String name;
    public final Drawable icon;
    public final String packageName;
    /**
     * Boxed, so it can be null. LoadAppsTask's Boolean.TRUE.equals check treats null as not
     * selected, so such apps are not saved.
     */
    public Boolean selected;

    public AppInfo(String name, Drawable icon, String packageName, Boolean selected) {
        this.name = name;
        this.icon = icon;
        this.packageName = packageName;
        this.selected = selected;
    }
}
