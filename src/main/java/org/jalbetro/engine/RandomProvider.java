/*
 * Gives each thread its own Random from a thread-local, checking that the value returned is
 * non-null before casting.
 */
package org.jalbetro.engine;

import java.util.Random;

public final class RandomProvider extends RandomBase {
    private final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public Random getRandom() {
        Object obj = this.threadLocal.get();
        Preconditions.checkValue(obj, "get(...)");
        return (Random) obj;
    }
}
