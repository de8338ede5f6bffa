package app.virtualapp;

public final class ShortcutRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ShortcutRouteNames.route.
     */
    public static String route = "app.virtualapp.VirtualAppDetailViewModel";
}
