package app.login;

public final class LoginRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LoginRouteAliases.route.
     */
    public static String route = "login.LoginViewModel";
}
