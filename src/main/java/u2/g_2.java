package u2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: `u2.g_2.B` is ComposeUiNode.Companion (a Constructor, b SetCompositeKeyHash,
 * c SetMeasurePolicy, d SetModifier, e SetResolvedCompositionLocals).
 */
public final class g_2 {
    public static final g_2 B = new g_2();

    private g_2() {
    }

    public Function0<ComposeUiNode> a() {
        return ComposeUiNode.Companion.getConstructor();
    }

    public Function2<ComposeUiNode, Integer, Unit> b() {
        return ComposeUiNode.Companion.getSetCompositeKeyHash();
    }

    public Function2<ComposeUiNode, MeasurePolicy, Unit> c() {
        return ComposeUiNode.Companion.getSetMeasurePolicy();
    }

    public Function2<ComposeUiNode, Modifier, Unit> d() {
        return ComposeUiNode.Companion.getSetModifier();
    }

    public Function2<ComposeUiNode, CompositionLocalMap, Unit> e() {
        return ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    }
}
