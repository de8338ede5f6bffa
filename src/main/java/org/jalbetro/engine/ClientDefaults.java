/*
 * Holds three fixed serializer strategies, each taken from a strategy singleton when the class
 * loads, and exposes them through static getters along with a root value read from zn0.c.
 * resetSerializers resets StrategyExecutor and then PrimaryStrategy, and the getters keep
 * returning the same instances afterwards.
 */
package org.jalbetro.engine;

public final class ClientDefaults {

    public static final ClientDefaults INSTANCE = new ClientDefaults();

    private static final MixSerializationHandlerStrategy primarySerializer = PrimaryStrategy.INSTANCE;

    private static final MixSerializationHandlerStrategy secondarySerializer = SecondaryStrategy.INSTANCE;

    private static final MixSerializationHandlerStrategy tertiarySerializer = TertiaryStrategy.INSTANCE;

    private ClientDefaults() {
    }

    public static final MixSerializationHandlerStrategy getPrimarySerializer() {
        return primarySerializer;
    }

    public static void getPrimarySerializer$annotations() {
    }

    public static final MixSerializationHandlerStrategy getSecondarySerializer() {
        return secondarySerializer;
    }

    public static void getSecondarySerializer$annotations() {
    }

    public static final MixSerializationHandlerStrategy getTertiarySerializer() {
        return tertiarySerializer;
    }

    public static void getTertiarySerializer$annotations() {
    }

    public static final CacheMap getRootSerializer() {
        return zn0.c;
    }

    public static void getRootSerializer$annotations() {
    }

    /**
     * Resets only the executor and the primary strategy; the secondary and tertiary strategies are
     * not touched here.
     */
    public final void resetSerializers() {
        StrategyExecutor.INSTANCE.reset();
        PrimaryStrategy.INSTANCE.reset();
    }
}
