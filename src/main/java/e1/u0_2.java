package e1;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import i1.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Adapter: `e1.u0_2.c` is material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
public final class u0_2 {
    private u0_2() {
    }

    @SuppressWarnings("unchecked")
    public static void c(Function0<Unit> onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Object content, l_2 composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource,
                (Function2<? super Composer, ? super Integer, Unit>) content, composer.c, changed, defaults);
    }
}
