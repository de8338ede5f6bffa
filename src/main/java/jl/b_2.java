package jl;

/** R8 name of Hilt's ActivityRetainedComponent. */
public interface b_2 extends dagger.hilt.android.components.ActivityRetainedComponent {
}
