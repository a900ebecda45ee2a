package app.dialog;

/**
 * Settings fetched for an application id; m is the restrictive-data setting as JSON text.
 */
public final class u {
    public String m;
}
