package app.language;

public final class LanguageRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as LanguageRouteAliases.route.
     */
    public static String route = "app.language.LanguageViewModel";
}
