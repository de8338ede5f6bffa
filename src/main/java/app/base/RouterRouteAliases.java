package app.base;

public final class RouterRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as AppRouteNames.route.
     */
    public static String route = "app.base.AppViewModel";
}
