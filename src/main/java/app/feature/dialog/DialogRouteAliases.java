package app.feature.dialog;

public final class DialogRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as DialogRouteNames.route.
     */
    public static String route = "app.feature.dialog.LoginViewModel";
}
