package app.plugintask;

public final class PluginTaskRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as PluginTaskRouteNames.route.
     */
    public static String route = "dortelix.PluginTaskViewModel";
}
