/*
 * Returns the current thread's ThreadLocalRandom as a plain Random.
 */
package app.random;

import app.util.Checks;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Returns the calling thread's own generator, so it should be used on that thread only.
 */
public final class PlatformThreadLocalRandom extends BaseRandomSource {
    @Override
    public final Random getRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        // current() does not return null, so this passes; a null would throw "current() must not
        // be null".
        Checks.checkNotNullWithSuffix(current, "current()");
        return current;
    }
}
