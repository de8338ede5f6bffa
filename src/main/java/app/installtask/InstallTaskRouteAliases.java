package app.installtask;

public final class InstallTaskRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as InstallTaskRouteNames.route.
     */
    public static String route = "installtask.InstallTaskViewModel";
}
