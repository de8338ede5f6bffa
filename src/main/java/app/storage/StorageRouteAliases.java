package app.storage;

public final class StorageRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as StorageRouteNames.route.
     */
    public static String route = "app.storage.VirtualAppViewModel";
}
