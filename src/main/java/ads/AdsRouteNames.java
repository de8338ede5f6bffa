package ads;

public final class AdsRouteNames {
    /**
     * Mutable static that holds the same value as AdsRouteAliases.route: the class name Hilt keys
     * the view model under.
     */
    public static String route = "ads.InterAdViewModel";
}
