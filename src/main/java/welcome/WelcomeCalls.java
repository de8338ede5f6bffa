package welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls GuidingScreen with an explicit composer, as the Compose-compiler output does. */
final class WelcomeCalls {
    private WelcomeCalls() {
    }

    static void guidingScreen(Function1<? super String, Unit> navigateToGraph, Modifier modifier,
            PluginListViewModel viewModel, Composer composer, int changed, int defaults) {
        GuidingScreenKtKt.GuidingScreen(navigateToGraph, modifier, viewModel, composer, changed, defaults);
    }
}
