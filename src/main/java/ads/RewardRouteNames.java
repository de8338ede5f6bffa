package ads;

public final class RewardRouteNames {
    /**
     * Mutable static that holds the same value as RewardRouteAliases.route: the class name Hilt keys
     * the view model under.
     */
    public static String route = "ads.RewardLaunchViewModel";
}
