package colors;

import runtime.SchemeState;
import runtime.StateFactory;

public abstract class ShapeDefaults {
  public static final ShapeSpec createShapeDefault() {
    return new ShapeSpec(0L, 1, null);
  }

  /**
   * Created once when the class loads; createShapeDefault returns a new ShapeSpec on every call.
   */
  private static final SchemeState<ShapeSpec> lazyShapeDefault = StateFactory.create(() -> createShapeDefault());

  public static final SchemeState<ShapeSpec> getLazyShapeDefault() {
    return lazyShapeDefault;
  }
}
