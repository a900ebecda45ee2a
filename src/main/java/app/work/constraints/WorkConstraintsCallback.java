/*
 * Receives the split of tracked work specs; the tracker calls each method only with a non-empty
 * list, and one pass may call both.
 */
package app.work.constraints;

import java.util.List;

/**
 * Told by WorkConstraintsTracker which of the tracked work specs have all their constraints met
 * and which do not.
 */
public interface WorkConstraintsCallback {
    void onAllConstraintsMet(List workSpecs);

    void onAllConstraintsNotMet(List workSpecs);
}
