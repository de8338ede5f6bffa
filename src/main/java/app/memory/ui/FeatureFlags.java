/*
 * isEnabled always returns true, so any caller branching on it takes the enabled path.
 */
package app.memory.ui;

public abstract class FeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
