package app.plugintask;

public final class PluginTaskRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as PluginTaskRouteAliases.route.
     */
    public static String route = "dortelix.PluginTaskViewModel";
}
