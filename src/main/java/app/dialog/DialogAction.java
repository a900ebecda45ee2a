/*
 * An enum with no constants, so values() is empty and the constructor never runs.
 */
package app.dialog;

/**
 * Dialog actions served from their own host, each with the value used in its URL. This app
 * defines none.
 */
public enum DialogAction {
    ;

    public final String value;

    DialogAction(String value) {
        this.value = value;
    }
}
