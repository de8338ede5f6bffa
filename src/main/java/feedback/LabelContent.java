/*
 * Implements p_2 so that calling v with an l_2 composer and an int runs render. render resolves
 * StringIds.jumpToBottom through g_2.a and passes the result to f3_2.b.
 */
package feedback;

import a3.g_2;

import app.resources.StringIds;

import am.p_2;

import e1.f3_2;

import i1.l_2;
import i1.o_2;

import kotlin.Unit;

/* compiled from: JumpToBottom.kt */
public final class LabelContent implements p_2 {
    public static final LabelContent INSTANCE = new LabelContent();

    public final void render(l_2 composer, int i) {
        // The else branch is skipped only when the low two bits of i equal 2 and composer.u()
        // returns true. For example, i = 6 gives 6 & 3 = 2 and consults u(), while i = 1 always
        // reaches the else branch.
        if ((i & 3) == 2 && composer.u()) {
            composer.A();
        } else {
            // o_2.U and o_2.T bracket the f3_2.b call, each guarded by o_2.M(); the key passed to
            // U matches the one labelLambda is created with.
            if (o_2.M()) {
                o_2.U(131025540, i, -1, "com.jalbetro.compose.feature.page.feedback.ComposableSingletons$JumpToBottomKt.lambda$131025540.<anonymous> (JumpToBottom.kt:67)");
            }
            f3_2.b(g_2.a(StringIds.jumpToBottom, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (o_2.M()) {
                o_2.T();
            }
        }
    }

    @Override
    public Object v(Object obj, Object obj2) {
        // A second argument that is not a Number throws ClassCastException.
        render((l_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
