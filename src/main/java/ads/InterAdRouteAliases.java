package ads;

public final class InterAdRouteAliases {
    /**
     * Mutable static that holds the same value as InterAdRouteNames.route.
     */
    public static String route = "ads.RewardAdViewModel";
}
