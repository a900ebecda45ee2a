/*
 * Objects are held weakly, so an object that becomes unreachable drops out of the set, and the
 * synchronized wrapper lets threads mark and check objects concurrently.
 */
package app.crash;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Remembers the objects (often classes) whose guarded code has thrown, so that their guarded
 * entry points do nothing afterwards.
 */
public final class CrashShield {
    public static final Set<Object> crashingObjects = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object object) {
        return crashingObjects.contains(object);
    }

    public static void handleThrowable(Object object, Throwable throwable) {
        // Only the object is recorded; the throwable is neither stored nor rethrown.
        crashingObjects.add(object);
    }
}
