package app.login;

public final class LoginRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LoginRouteNames.route.
     */
    public static String route = "login.LoginViewModel";
}
