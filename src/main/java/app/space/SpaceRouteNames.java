package app.space;

public final class SpaceRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as SpaceRouteAliases.route.
     */
    public static String route = "app.space.SpaceViewModel";
}
