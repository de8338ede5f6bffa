package ads;

public final class InterAdRouteNames {
    /**
     * Mutable static that holds the same value as InterAdRouteAliases.route: the class name Hilt keys
     * the view model under.
     */
    public static String route = "ads.RewardAdViewModel";
}
