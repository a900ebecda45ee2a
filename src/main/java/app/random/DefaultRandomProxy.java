/*
 * Forwards both draws to the shared default RandomSource; when serialized it is replaced by a
 * holder that resolves back to the shared proxy.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandomProxy extends RandomSource implements Serializable {
    private final Object writeReplace() {
        return SerializedDefaultHolder.INSTANCE;
    }

    @Override
    public final int nextInt2() {
        return RandomSource.defaultSource.nextInt2();
    }

    @Override
    public final int nextBoundedInt(int bound) {
        return RandomSource.defaultSource.nextBoundedInt(bound);
    }
}
