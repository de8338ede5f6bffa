package app.apkbuild;

public final class ApkBuildRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ApkBuildRouteNames.route.
     */
    public static String route = "buildapk.ApkBuildViewModel";
}
