package app.install;

public final class InstallRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as InstallRouteNames.route.
     */
    public static String route = "app.install.InstallViewModel";
}
