package app.feature.dialog;

public final class DialogRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as DialogRouteAliases.route.
     */
    public static String route = "app.feature.dialog.LoginViewModel";
}
