package screens;

/**
 * Holds the state value that MergedCallback reads before forwarding an activity result; nothing changes it.
 */
public final class ResultFragment {
    public static int state;
}
