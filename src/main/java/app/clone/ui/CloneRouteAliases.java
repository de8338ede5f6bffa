package app.clone.ui;

public final class CloneRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as CloneRouteNames.route.
     */
    public static String route = "app.clone.ui.SearchViewModel";
}
