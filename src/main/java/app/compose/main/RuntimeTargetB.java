/*
 * Same as RuntimeTargetA: a reassignable static field naming the same class.
 */
package app.compose.main;

public final class RuntimeTargetB {
    public static String targetClassName = "app.compose.main.SpaceListViewModel";
}
