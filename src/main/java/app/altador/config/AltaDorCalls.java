package app.altador.config;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls this package's composables with an explicit composer, as the Compose-compiler output does. */
public final class AltaDorCalls {
    private AltaDorCalls() {
    }

    public static <T> void composeAltaDor(Function1<? super SwipeListBuilder<T>, Unit> build, Composer composer,
            int changed) {
        ComposeAltaDorKt.ComposeAltaDor(build, composer, changed);
    }
}
