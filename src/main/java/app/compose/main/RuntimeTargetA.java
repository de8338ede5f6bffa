/*
 * Holds a fully qualified class name in a public, reassignable static field.
 */
package app.compose.main;

public final class RuntimeTargetA {
    public static String targetClassName = "app.compose.main.SpaceListViewModel";
}
