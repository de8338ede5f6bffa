package ml;

/** R8 name of HiltViewModelFactory.ActivityCreatorEntryPoint (through Hilt's public wrapper). */
public interface e_2 extends dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
}
