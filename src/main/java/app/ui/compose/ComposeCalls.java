package app.ui.compose;

import androidx.compose.foundation.Indication;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Calls this package's composables with an explicit composer, as the Compose-compiler output does. */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    public static Modifier clickableDebounce(Modifier modifier, long debounceMillis, Indication indication,
            Function0<Unit> onClick, Composer composer, int changed, int defaultMask) {
        return ComposeExtensionKtKt.clickableDebounce(modifier, debounceMillis, indication, onClick, composer, changed,
                defaultMask);
    }
}
