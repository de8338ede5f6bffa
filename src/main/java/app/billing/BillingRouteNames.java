package app.billing;

public final class BillingRouteNames {
    /**
     * Mutable static that holds the same value as BillingRouteAliases.route: the class name Hilt keys
     * the view model under.
     */
    public static String route = "app.billing.BillingViewModel";
}
