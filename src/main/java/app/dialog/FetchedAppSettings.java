/*
 * A plain holder with one mutable field, which keeps the setting as unparsed text.
 */
package app.dialog;

/**
 * Settings fetched for an application id, with the restrictive-data setting as JSON text.
 */
public final class FetchedAppSettings {
    public String restrictiveDataSetting;
}
