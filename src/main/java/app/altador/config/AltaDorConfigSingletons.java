/*
 * Holds one shared composable wrapper around SwipeDeleteContent, built once at class load under
 * key 259430876 and handed out unchanged by the getter.
 */
package app.altador.config;

import composition.ComposableLambdas;

import lambdas.ComposeFunction3;

public final class AltaDorConfigSingletons {
    public static final AltaDorConfigSingletons INSTANCE = new AltaDorConfigSingletons();

    private static ComposeFunction3 swipeDeleteLambda = ComposableLambdas.lambdaInstance(259430876, false, SwipeDeleteContent.INSTANCE);

    public final ComposeFunction3 getSwipeDeleteLambda() {
        return swipeDeleteLambda;
    }
}
