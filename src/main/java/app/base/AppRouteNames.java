/*
 * Holds one mutable static string set to the app view model's class name.
 */
package app.base;

public final class AppRouteNames {
    public static String route = "app.base.AppViewModel";
}
