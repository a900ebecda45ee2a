/*
 * Stands in for DefaultRandomProxy in a serialized stream; readResolve swaps it back to the single
 * shared proxy instance.
 */
package app.random;

import java.io.Serializable;

public final class SerializedDefaultHolder implements Serializable {
    public static final SerializedDefaultHolder INSTANCE = new SerializedDefaultHolder();

    private final Object readResolve() {
        return RandomSource.serialProxy;
    }
}
