package welcome;

public final class TargetHolderB {
    /**
     * Hilt's view-model key: the class name of the view model, the same value as TargetHolderA.targetClass.
     */
    public static String targetClass = "welcome.PluginListViewModel";
}
