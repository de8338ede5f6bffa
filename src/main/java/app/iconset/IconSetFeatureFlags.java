/*
 * Holds a single flag check whose isEnabled always returns true.
 */
package app.iconset;

public abstract class IconSetFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
