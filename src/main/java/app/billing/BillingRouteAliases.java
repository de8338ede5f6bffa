package app.billing;

public final class BillingRouteAliases {
    /**
     * Mutable static that holds the same value as BillingRouteNames.route.
     */
    public static String route = "app.billing.BillingViewModel";
}
