/*
 * Holds one mutable static string set to the icon set view model's class name.
 */
package app.iconset;

public final class IconSetRouteNames {
    public static String route = "app.iconset.IconSetViewModel";
}
