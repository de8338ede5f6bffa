package jl;

/** R8 name of Hilt's ViewModelComponent. */
public interface c_2 extends dagger.hilt.android.components.ViewModelComponent {
}
