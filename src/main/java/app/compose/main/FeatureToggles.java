/*
 * Exposes a static flag check; isEnabled returns true unconditionally.
 */
package app.compose.main;

public abstract class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }
}
