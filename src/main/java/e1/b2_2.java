package e1;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import i1.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: `e1.b2_2.a` is material3 Scaffold(modifier, topBar, bottomBar, snackbarHost,
 * floatingActionButton, floatingActionButtonPosition, containerColor, contentColor,
 * contentWindowInsets, content).
 */
public final class b2_2 {
    private b2_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Modifier modifier, Object topBar, Object bottomBar, Object snackbarHost,
            Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor,
            WindowInsets contentWindowInsets, Object content, l_2 composer, int changed, int defaults) {
        ScaffoldCalls.scaffold(modifier, (Function2<? super Composer, ? super Integer, Unit>) topBar,
                (Function2<? super Composer, ? super Integer, Unit>) bottomBar,
                (Function2<? super Composer, ? super Integer, Unit>) snackbarHost,
                (Function2<? super Composer, ? super Integer, Unit>) floatingActionButton, floatingActionButtonPosition,
                containerColor, contentColor, contentWindowInsets,
                (Function3<? super PaddingValues, ? super Composer, ? super Integer, Unit>) content, composer.c, changed,
                defaults);
    }
}
