package recharge;

public final class RechargeRouteAliases {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as RechargeRouteNames.route.
     */
    public static String route = "recharge.RechargeViewModel";
}
