/*
 * isEnabled is a fixed switch that always returns true.
 */
package feedback;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
