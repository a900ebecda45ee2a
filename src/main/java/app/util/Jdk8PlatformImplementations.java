/*
 * Picks the random source from the reported API level, replacing the base class's fixed
 * ThreadLocalRandomSource choice; RandomProvider exposes one shared instance of it.
 */
package app.util;

import app.random.PlatformThreadLocalRandom;
import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

public class Jdk8PlatformImplementations extends PlatformImplementations {

    @Override
    public final RandomSource createRandomSource() {

        // The level is boxed so that an unknown value can be null, and it is read again on every
        // call rather than cached here.
        Integer apiLevel = ApiLevel.value;

        // an unknown API level counts as 34 or above
        boolean usesPlatformRandom = (apiLevel == null || apiLevel >= 34);

        // Levels 34 and up, or unknown, get PlatformThreadLocalRandom; anything lower, e.g. 33, gets
        // ThreadLocalRandomSource.
        if (usesPlatformRandom) {
            return new PlatformThreadLocalRandom();
        }
        else {
            return new ThreadLocalRandomSource();
        }

    }
}
