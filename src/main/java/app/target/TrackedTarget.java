/*
 * Lifecycle callbacks an implementer must provide; none has a default body.
 */
package app.target;

/**
 * A target that follows its host's lifecycle through CompositeLifecycleListener.
 */
public interface TrackedTarget {
    void onStart();

    void onStop();

    void onDestroy();
}
