package f6;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import i1.l_2;

/** Adapter: `d_2.c` is lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras). */
public final class d_2 {
    private d_2() {
    }

    public static <VM extends ViewModel> VM c(Class<VM> modelClass, ViewModelStoreOwner owner, String key,
            ViewModelProvider.Factory factory, CreationExtras extras, l_2 composer, int changed, int defaults) {
        return ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer.c, changed, defaults);
    }
}
