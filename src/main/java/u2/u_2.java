package u2;

import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

/** Adapter: `u2.u_2.a` is DrawModifierNode.invalidateDraw(). */
public final class u_2 {
    private u_2() {
    }

    public static void a(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
