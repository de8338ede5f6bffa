package welcome;

public final class TargetHolderA {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as TargetHolderB.targetClass.
     */
    public static String targetClass = "welcome.PluginListViewModel";
}
