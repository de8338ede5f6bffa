package app.privacy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls PrivacyScreen with an explicit composer, as the Compose-compiler output does. */
final class PrivacyCalls {
    private PrivacyCalls() {
    }

    static void privacyScreen(Modifier modifier, Function1<? super PrivacyScreenRoute.Destination, Unit> navigateToGraph,
            PrivacyViewModel viewModel, Composer composer, int changed, int defaults) {
        PrivacyScreenKt.PrivacyScreen(modifier, navigateToGraph, viewModel, composer, changed, defaults);
    }
}
