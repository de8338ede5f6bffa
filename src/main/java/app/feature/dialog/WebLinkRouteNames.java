package app.feature.dialog;

public final class WebLinkRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as WebLinkRouteAliases.route.
     */
    public static String route = "app.feature.dialog.ThemeViewModel";
}
