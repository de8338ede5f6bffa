package jl;

/** R8 name of Hilt's ActivityComponent. */
public interface a_2 extends dagger.hilt.android.components.ActivityComponent {
}
