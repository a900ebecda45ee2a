package app.flashmode;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

import app.util.ExceptionHelper;

public class FlashModeFactory extends ExceptionHelper {

    @Override
    public final RandomSource createRandomSource() {

        Integer apiLevel = ApiLevel.value;

        // an unknown API level counts as 34 or above
        boolean usesThreadLocalRandom2 = (apiLevel == null || apiLevel >= 34);

        // Levels 34 and up, or unknown, get app.random2's source; anything lower, e.g. 33, gets
        // ThreadLocalRandomSource.
        if (usesThreadLocalRandom2) {
            return new app.random2.ThreadLocalRandomSource();
        }
        else {
            return new ThreadLocalRandomSource();
        }

    }
}
