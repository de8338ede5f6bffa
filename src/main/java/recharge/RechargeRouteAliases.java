package recharge;

public final class RechargeRouteAliases {
    /**
     * Mutable static that holds the same value as RechargeRouteNames.route.
     */
    public static String route = "recharge.RechargeViewModel";
}
