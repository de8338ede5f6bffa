package recharge;

public final class RechargeRouteNames {
    /**
     * Mutable static that holds the same value as RechargeRouteAliases.route: the class name Hilt keys
     * the view model under.
     */
    public static String route = "recharge.RechargeViewModel";
}
