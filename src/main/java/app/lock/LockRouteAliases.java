package app.lock;

public final class LockRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LockRouteNames.route.
     */
    public static String route = "app.lock.LockViewModel";
}
