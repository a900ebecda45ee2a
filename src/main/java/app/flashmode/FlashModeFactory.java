package app.flashmode;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

import modernrandom.ModernRandomSource;

import base.FlashModeBase;

public class FlashModeFactory extends FlashModeBase {

    @Override
    public final RandomSource createRandomSource() {

        Integer apiLevel = ApiLevel.value;

        // an unknown API level counts as 34 or above
        boolean usesThreadLocalRandom2 = (apiLevel == null || apiLevel >= 34);

        // Levels 34 and up, or unknown, get ModernRandomSource; anything lower, e.g. 33, gets
        // ThreadLocalRandomSource.
        if (usesThreadLocalRandom2) {
            return new ModernRandomSource();
        }
        else {
            return new ThreadLocalRandomSource();
        }

    }
}
