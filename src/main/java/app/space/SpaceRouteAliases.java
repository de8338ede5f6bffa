package app.space;

public final class SpaceRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as SpaceRouteNames.route.
     */
    public static String route = "app.space.SpaceViewModel";
}
