package auth.resetpassword;

/**
 * FeatureGate.java
 * Always reports the feature as enabled.
 */
public abstract class FeatureGate {

    /**
     * Returns a constant, so callers never see the feature as disabled.
     */
    public static boolean isEnabled() {
        return true;
    }
}
