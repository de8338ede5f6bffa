package viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** R8 name of Hilt's HiltViewModelFactory; d_2 is its ViewModelFactoriesEntryPoint. */
public final class c_2 {
    private c_2() {
    }

    public interface d_2 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    }
}
