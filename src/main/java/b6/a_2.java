package b6;

import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;
import i1.l_2;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.StateFlow;

/** Adapter: `b6.a_2.c` is StateFlow.collectAsStateWithLifecycle(lifecycleOwner, minActiveState, context). */
public final class a_2 {
    private a_2() {
    }

    public static <T> State<T> c(StateFlow<? extends T> flow, LifecycleOwner lifecycleOwner,
            Lifecycle.State minActiveState, CoroutineContext context, l_2 composer, int changed, int defaults) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, lifecycleOwner, minActiveState, context, composer.c,
                changed, defaults);
    }
}
