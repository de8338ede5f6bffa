package app.account;

public final class AccountRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as AccountRouteNames.route.
     */
    public static String route = "app.account.SignUpViewModel";
}
