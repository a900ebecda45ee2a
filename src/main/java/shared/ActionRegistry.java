package shared;

/**
 * Logger object that the screens notify at their steps (BaseAdActivity.DEFAULT_SPACING,
 * BaseBindingFragment.DEFAULT_SPACING, CallService.fallbackNotifier). Nothing is recorded: every
 * notification is a no-op.
 */
public final class ActionRegistry {
    public final int id;

    public ActionRegistry(int id, int flags) {
        this.id = id;
    }

    public void log() {
    }

    public void logTag() {
    }

    public String getTag() {
        return "ActionRegistry" + id;
    }

    public void onNativeLoaded() {
    }

    public void onScreenClosed() {
    }

    public void notifyEvent() {
    }

    public void reset() {
    }

    public void refresh() {
    }

    public void notifyFlashUnavailable() {
    }
}
