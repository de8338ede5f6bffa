package ads;

public abstract class AdsFeatureFlags {
    /**
     * Always returns true; it takes no input and has no other branch.
     */
    public static boolean isEnabled() {
        return true;
    }
}
