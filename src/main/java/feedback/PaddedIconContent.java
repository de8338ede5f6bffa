/*
 * Implements p_2 so that calling v with an l_2 composer and an int runs render. render passes the
 * filled ArrowDownward icon from the Compose Material icon set to v0_2.c, together with a value
 * that v_2.i builds from h_2.p(18).
 */
package feedback;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDownwardKt;

import am.p_2;

import androidx.compose.foundation.layout.v_2;

import e1.v0_2;

import i1.l_2;
import i1.o_2;

import kotlin.Unit;

import s3.h_2;

/* compiled from: JumpToBottom.kt */
public final class PaddedIconContent implements p_2 {
    public static final PaddedIconContent INSTANCE = new PaddedIconContent();

    public final void render(l_2 composer, int i) {
        // The else branch is skipped only when the low two bits of i equal 2 and composer.u()
        // returns true. For example, i = 2 consults u(), while i = 0 always reaches the else
        // branch.
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            if (o_2.M()) {
                // The key matches the one JumpToBottomComposables gives d_2.b for
                // paddedIconLambda; o_2.T runs after the icon call under the same o_2.M() test
                // that guards this call.
                o_2.U(832960133, i, -1, "com.jalbetro.compose.feature.page.feedback.ComposableSingletons$JumpToBottomKt.lambda$832960133.<anonymous> (JumpToBottom.kt:60)");
            }
            v0_2.c(ArrowDownwardKt.getArrowDownward(Icons.Filled.INSTANCE), null, v_2.i(androidx.compose.ui.d_2.a_5, h_2.p(18)), 0L, composer, 432, 8);
            if (o_2.M()) {
                o_2.T();
            }
        }
    }

    @Override
    public Object v(Object obj, Object obj2) {
        // The first argument must be an l_2 and the second a Number; other types throw
        // ClassCastException.
        render((l_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
