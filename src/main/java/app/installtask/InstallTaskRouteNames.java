package app.installtask;

public final class InstallTaskRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as InstallTaskRouteAliases.route.
     */
    public static String route = "installtask.InstallTaskViewModel";
}
