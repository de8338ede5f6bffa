package e1;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import i1.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: `e1.e_2.a` is material3 TopAppBar(title, modifier, navigationIcon, actions, expandedHeight,
 * windowInsets, colors, scrollBehavior).
 */
public final class e_2 {
    private e_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
            WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, l_2 composer,
            int changed, int defaults) {
        ScaffoldCalls.topAppBar((Function2<? super Composer, ? super Integer, Unit>) title, modifier,
                (Function2<? super Composer, ? super Integer, Unit>) navigationIcon,
                (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>) actions, expandedHeight,
                windowInsets, colors, scrollBehavior, composer.c, changed, defaults);
    }
}
