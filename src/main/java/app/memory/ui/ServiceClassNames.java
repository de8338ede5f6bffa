/*
 * Holds a mutable static class-name string, the same value BridgeClassNames holds.
 */
package app.memory.ui;

public final class ServiceClassNames {
    public static String serviceClassName = "app.memory.ui.MemoryViewModel";
}
