package app.language;

public final class LanguageRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LanguageRouteNames.route.
     */
    public static String route = "app.language.LanguageViewModel";
}
