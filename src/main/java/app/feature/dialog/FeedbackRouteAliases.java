package app.feature.dialog;

public final class FeedbackRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as FeedbackRouteNames.route.
     */
    public static String route = "app.feature.dialog.WebLinkViewModel";
}
