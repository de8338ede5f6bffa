package app.activity;

public final class ActivityRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ActivityRouteAliases.route.
     */
    public static String route = "activitylist.InstallViewModel";
}
