package app.resetpassword;

public abstract class ResetPasswordFeatureFlags {
    /**
     * Whether Hilt offers the view model under its key; always on.
     */
    public static boolean isEnabled() {
        return true;
    }
}
