package app.clone.ui;

public final class CloneRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as CloneRouteAliases.route.
     */
    public static String route = "app.clone.ui.SearchViewModel";
}
