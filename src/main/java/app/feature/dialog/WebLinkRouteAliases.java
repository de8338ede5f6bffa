package app.feature.dialog;

public final class WebLinkRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as WebLinkRouteNames.route.
     */
    public static String route = "app.feature.dialog.ThemeViewModel";
}
