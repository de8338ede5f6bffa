package app.activity;

public final class ActivityRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as ActivityRouteNames.route.
     */
    public static String route = "activitylist.InstallViewModel";
}
