package app.lock;

public final class LockRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LockRouteAliases.route.
     */
    public static String route = "app.lock.LockViewModel";
}
