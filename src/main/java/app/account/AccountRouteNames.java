package app.account;

public final class AccountRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as AccountRouteAliases.route.
     */
    public static String route = "app.account.SignUpViewModel";
}
