package ads;

public final class RewardRouteAliases {
    /**
     * Mutable static that holds the same value as RewardRouteNames.route.
     */
    public static String route = "ads.RewardLaunchViewModel";
}
