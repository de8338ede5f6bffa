package f6;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import i1.l_2;

/** Adapter: `b_2.a.c(composer, changed)` is LocalViewModelStoreOwner.current; `b_2.c` its $stable. */
public final class b_2 {
    public static final b_2 a = new b_2();
    public static final int c = LocalViewModelStoreOwner.$stable;

    private b_2() {
    }

    public ViewModelStoreOwner c(l_2 composer, int changed) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer.c, changed);
    }
}
