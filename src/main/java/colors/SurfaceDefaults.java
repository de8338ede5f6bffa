/*
 * Supplies a static composition local whose fallback is a SurfaceSpec that createDefault builds
 * from fixed arguments, following the same pattern as ShapeDefaults.
 */
package colors;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class SurfaceDefaults {
    public static final SurfaceSpec createDefault() {
        return new SurfaceSpec(0L, 0.0f, 3, null);
    }

    /**
     * The lambda calls createDefault only when a value is needed and none is provided above the
     * reader, so loading the class does not build a SurfaceSpec.
     */
    private static final ProvidableCompositionLocal<SurfaceSpec> lazyDefault = CompositionLocalKt.staticCompositionLocalOf(() -> SurfaceDefaults.createDefault());

    public static final ProvidableCompositionLocal<SurfaceSpec> getLazyDefault() {
        return lazyDefault;
    }
}
