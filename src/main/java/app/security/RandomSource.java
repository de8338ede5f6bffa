/*
 * One SecureRandom, created in the static initializer, is shared by every caller through
 * instance.getRandom().
 */
package app.security;

import java.security.SecureRandom;

public final class RandomSource {

    private static final SecureRandom random;
    public static final RandomSource instance = new RandomSource();

    static {
        random = new SecureRandom();
    }

    private RandomSource() {
    }

    public final SecureRandom getRandom() {
        return random;
    }
}
