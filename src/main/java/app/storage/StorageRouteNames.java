package app.storage;

public final class StorageRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as StorageRouteAliases.route.
     */
    public static String route = "app.storage.VirtualAppViewModel";
}
