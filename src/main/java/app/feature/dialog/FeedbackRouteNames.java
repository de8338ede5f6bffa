package app.feature.dialog;

public final class FeedbackRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as FeedbackRouteAliases.route.
     */
    public static String route = "app.feature.dialog.WebLinkViewModel";
}
