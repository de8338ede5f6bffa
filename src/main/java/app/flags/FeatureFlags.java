/*
 * Reports every feature as enabled: isEnabled unconditionally returns true.
 */
package app.flags;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
