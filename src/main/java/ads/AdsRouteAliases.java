package ads;

public final class AdsRouteAliases {
    /**
     * Mutable static that holds the same value as AdsRouteNames.route.
     */
    public static String route = "ads.InterAdViewModel";
}
