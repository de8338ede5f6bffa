package app.billing;

public abstract class BillingFeatureFlags {
    /**
     * Always returns true; it takes no input and has no other branch.
     */
    public static boolean isEnabled() {
        return true;
    }
}
