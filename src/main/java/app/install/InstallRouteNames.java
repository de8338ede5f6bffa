package app.install;

public final class InstallRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as InstallRouteAliases.route.
     */
    public static String route = "app.install.InstallViewModel";
}
