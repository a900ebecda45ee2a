/*
 * Implements both RandomSource draws by delegating to a java.util.Random that subclasses supply
 * through getRandom.
 */
package app.random;

import java.util.Random;

public abstract class BaseRandomSource extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextBoundedInt(int bound) {
        return getRandom().nextInt(bound);
    }
}
