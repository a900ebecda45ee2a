/*
 * The restriction check always answers false, so callers always take their unrestricted path.
 */
package app.dialog;

/**
 * Whether reporting is restricted. Nothing restricts it in this app.
 */
public final class SdkState {
    public static boolean isRestricted() {
        return false;
    }
}
