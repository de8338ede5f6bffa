package welcome;

public abstract class FeatureGateCompat {
    /**
     * Whether Hilt offers the view model under its key; always on.
     */
    public static boolean isEnabled() {
        return true;
    }
}
