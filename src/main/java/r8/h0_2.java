package r8;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

/** Adapter: `h0_2.F` is NavController.navigate(route, navOptions, navigatorExtras) with its defaults mask. */
public final class h0_2 {
    private h0_2() {
    }

    public static void F(NavController controller, Object route, NavOptions navOptions, Navigator.Extras extras,
            int mask, Object marker) {
        controller.navigate(route, (mask & 2) != 0 ? null : navOptions, (mask & 4) != 0 ? null : extras);
    }
}
