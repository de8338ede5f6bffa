package colors;

import runtime.SchemeState;
import runtime.StateFactory;

public abstract class SurfaceDefaults {
    public static final SurfaceSpec createDefault() {
        return new SurfaceSpec(0L, 0.0f, 3, null);
    }

    /**
     * Built once at class load; createDefault still returns a fresh SurfaceSpec on every call.
     */
    private static final SchemeState<SurfaceSpec> lazyDefault = StateFactory.create(() -> SurfaceDefaults.createDefault());

    public static final SchemeState<SurfaceSpec> getLazyDefault() {
        return lazyDefault;
    }
}
