package app.memory.ui;

public abstract class BridgeFeatureFlags {
    /**
     * Whether Hilt offers the view model under its key; always on.
     */
    public static boolean isEnabled() {
        return true;
    }
}
