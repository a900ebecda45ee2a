/*
 * Copies a collection into a new ArrayList in iteration order.
 */
package app.helpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies a collection, so the copy can be iterated while the original changes.
 */
public final class SnapshotUtil {
    public static List snapshot(Collection collection) {
        // The copy is shallow, so the elements stay shared; a null collection throws.
        return new ArrayList(collection);
    }
}
