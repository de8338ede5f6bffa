package ads;

public abstract class InterAdFeatureFlags {
    /**
     * Always returns true; it takes no input and has no other branch.
     */
    public static boolean isEnabled() {
        return true;
    }
}
