/*
 * Supplies BaseRandomSource with the Random kept in a ThreadLocalHolder, fetched and cast on each
 * call to getRandom.
 */
package app.random;

import app.concurrent.ThreadLocalHolder;

import java.util.Random;

public final class ThreadLocalRandomSource extends BaseRandomSource {
    public final ThreadLocalHolder implStorage = new ThreadLocalHolder(4);

    @Override
    public final Random getRandom() {
        Object obj = this.implStorage.get();
        return (Random) obj;
    }
}
