/*
 * Supplies a static composition local whose fallback value is a ShapeSpec that createShapeDefault
 * builds from fixed arguments.
 */
package colors;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ShapeDefaults {
  public static final ShapeSpec createShapeDefault() {
    return new ShapeSpec(0L, 1, null);
  }

  /**
   * staticCompositionLocalOf uses the lambda as the default when a composition reads the local
   * with no value provided above it. Because the local is static, changing a provided value
   * recomposes the whole provided subtree instead of tracking individual reads.
   */
  private static final ProvidableCompositionLocal<ShapeSpec> lazyShapeDefault = CompositionLocalKt.staticCompositionLocalOf(() -> createShapeDefault());

  public static final ProvidableCompositionLocal<ShapeSpec> getLazyShapeDefault() {
    return lazyShapeDefault;
  }
}
