/*
 * Holds one mutable static string set to the router view model's class name.
 */
package app.base;

public final class ComposeRouteAliases {
    public static String route = "com.jalbetro.droid.gp.RouterViewModel";
}
