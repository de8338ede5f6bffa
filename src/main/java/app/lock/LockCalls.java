package app.lock;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls LockScreen with an explicit composer, as the Compose-compiler output does. */
final class LockCalls {
    private LockCalls() {
    }

    static void lockScreen(Function1<? super LockScreenRoute.LockScreenAction, Unit> navigateToGraph,
            LockViewModel viewModel, Composer composer, int changed) {
        LockScreenKt.LockScreen(navigateToGraph, viewModel, composer, changed);
    }
}
