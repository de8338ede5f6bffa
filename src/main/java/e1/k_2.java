package e1;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import i1.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: `e1.k_2.a` is material3 Button(onClick, modifier, enabled, shape, colors, elevation,
 * border, contentPadding, interactionSource, content).
 */
public final class k_2 {
    private k_2() {
    }

    @SuppressWarnings("unchecked")
    public static void a(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape,
            ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Object content, l_2 composer, int changed, int defaults) {
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>) content,
                composer.c, changed, defaults);
    }
}
