package app.apkbuild;

public abstract class ApkBuildFeatureFlags {
    /**
     * Whether Hilt offers the view model under its key; always on.
     */
    public static boolean isEnabled() {
        return true;
    }
}
