/*
 * Gate that is always on: isEnabled returns true with no condition.
 */
package app.profile.ui;

public abstract class FeatureGate {

    public static boolean isEnabled() {
        return true;
    }
}
