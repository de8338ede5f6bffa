package pl;

/** R8 name of Hilt's GeneratedComponent, as the checked-in component classes name it. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
