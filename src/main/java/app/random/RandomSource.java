/*
 * Declares the two integer draws and holds the process-wide default source built by
 * RandomProvider, plus its serializable proxy.
 */
package app.random;

import app.util.RandomProvider;

public abstract class RandomSource {
    public static final DefaultRandomProxy serialProxy = new DefaultRandomProxy();
    public static final RandomSource defaultSource = RandomProvider.INSTANCE.createRandomSource();

    public abstract int nextBoundedInt(int bound);

    public abstract int nextInt2();
}
