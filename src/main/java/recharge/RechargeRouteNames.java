package recharge;

public final class RechargeRouteNames {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as RechargeRouteAliases.route.
     */
    public static String route = "recharge.RechargeViewModel";
}
