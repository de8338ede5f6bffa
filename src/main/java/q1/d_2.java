package q1;

import am.p_2;
import am.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import i1.l_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Adapter: `q1.d_2.b` is composableLambdaInstance. The real lambda hands the composer on to the
 * given block as an i1.l_2.
 */
public final class d_2 {
    private d_2() {
    }

    public static ComposeLambda b(int key, boolean tracked, p_2 block) {
        Function2<Composer, Integer, Object> body = (c, changed) -> block.v(new l_2(c), changed);
        return new ComposeLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, body));
    }

    public static ComposeLambda b(int key, boolean tracked, q_2 block) {
        Function3<Object, Composer, Integer, Object> body = (s, c, changed) -> block.M(s, new l_2(c), changed);
        return new ComposeLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, body));
    }

    public static ComposeLambda b(int key, boolean tracked, Function2<? super l_2, ? super Integer, Unit> block) {
        Function2<Composer, Integer, Unit> body = (c, changed) -> block.invoke(new l_2(c), changed);
        return new ComposeLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, body));
    }

    public static <S> ComposeLambda b(int key, boolean tracked, Function3<? super S, ? super l_2, ? super Integer, Unit> block) {
        Function3<S, Composer, Integer, Unit> body = (s, c, changed) -> block.invoke(s, new l_2(c), changed);
        return new ComposeLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, body));
    }

    public static <S, P> ComposeLambda b(int key, boolean tracked,
            Function4<? super S, ? super P, ? super l_2, ? super Integer, Unit> block) {
        Function4<S, P, Composer, Integer, Unit> body = (s, p, c, changed) -> block.invoke(s, p, new l_2(c), changed);
        return new ComposeLambda(ComposableLambdaKt.composableLambdaInstance(key, tracked, body));
    }

    /** `q1.d_2.d` is rememberComposableLambda: the same lambdas, remembered in the composer's slot. */
    public static ComposeLambda d(int key, boolean tracked, Function2<? super l_2, ? super Integer, Unit> block,
            l_2 composer, int changed) {
        Function2<Composer, Integer, Unit> body = (c, ch) -> block.invoke(new l_2(c), ch);
        return new ComposeLambda(ComposableLambdaKt.rememberComposableLambda(key, tracked, body, composer.c, changed));
    }

    public static <S> ComposeLambda d(int key, boolean tracked,
            Function3<? super S, ? super l_2, ? super Integer, Unit> block, l_2 composer, int changed) {
        Function3<S, Composer, Integer, Unit> body = (s, c, ch) -> block.invoke(s, new l_2(c), ch);
        return new ComposeLambda(ComposableLambdaKt.rememberComposableLambda(key, tracked, body, composer.c, changed));
    }
}
