package app.memory.ui;

public final class BridgeClassNames {
    /**
     * Public and not final, so any code can replace it. It starts equal to serviceClassName.
     */
    public static String bridgeClassName = "app.memory.ui.MemoryViewModel";
}
