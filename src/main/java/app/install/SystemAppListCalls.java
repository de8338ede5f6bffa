package app.install;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Calls the system app list page with an explicit composer, as the Compose-compiler output does. */
final class SystemAppListCalls {
    private SystemAppListCalls() {
    }

    static void page(Function1<? super SystemAppListRoute.SystemAppListAction, Unit> navigateToGraph, Modifier modifier,
            InstallViewModel viewModel, Composer composer, int changed, int defaults) {
        SystemAppListPageKt.SystemAppListPage(navigateToGraph, modifier, viewModel, composer, changed, defaults);
    }
}
