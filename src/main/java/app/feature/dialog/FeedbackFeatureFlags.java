package app.feature.dialog;

public abstract class FeedbackFeatureFlags {
    /**
     * Whether Hilt offers the view model under its key; always on.
     */
    public static boolean isEnabled() {
        return true;
    }
}
