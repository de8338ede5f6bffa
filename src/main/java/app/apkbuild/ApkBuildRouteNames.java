package app.apkbuild;

public final class ApkBuildRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ApkBuildRouteAliases.route.
     */
    public static String route = "buildapk.ApkBuildViewModel";
}
