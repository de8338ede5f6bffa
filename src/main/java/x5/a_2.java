package x5;

import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import i1.l_2;

/** Adapter: `a_2.a` is hilt-navigation-compose's createHiltViewModelFactory(owner). */
public final class a_2 {
    private a_2() {
    }

    public static ViewModelProvider.Factory a(ViewModelStoreOwner owner, l_2 composer, int changed) {
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer.c, changed);
    }
}
