/*
 * Instances differ only by id, and only getTag uses it; for example, id 3 gives the tag
 * "EventLogger3".
 */
package shared;

/**
 * Logger object that the screens notify at their steps (BaseAdActivity.LOGGER,
 * BaseBindingFragment.LOGGER, CallService.fallbackNotifier). Nothing is recorded: every
 * notification is a no-op.
 */
public final class EventLogger {
    public final int id;

    public EventLogger(int id, int flags) {
        // flags is accepted but not stored.
        this.id = id;
    }

    public void log() {
    }

    public void logTag() {
    }

    public String getTag() {
        return "EventLogger" + id;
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
