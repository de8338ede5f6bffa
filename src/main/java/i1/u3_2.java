package i1;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Adapter: `i1.u3_2.b` is StateFlow.collectAsState(context); mask bit 0 takes the default context. */
public final class u3_2 {
    private u3_2() {
    }

    public static <T> State<T> b(StateFlow<? extends T> flow, CoroutineContext context, l_2 composer, int changed,
            int defaults) {
        return SnapshotStateKt.collectAsState(flow, context, composer.c, changed, defaults);
    }
}
