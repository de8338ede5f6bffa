package app.virtualapp;

public final class ShortcutRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ShortcutRouteAliases.route.
     */
    public static String route = "app.virtualapp.VirtualAppDetailViewModel";
}
