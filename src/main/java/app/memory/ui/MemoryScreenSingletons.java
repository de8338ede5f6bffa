/*
 * Builds the memory screen's eight composable bodies once and shares them: the static block wraps
 * each singleton body through ComposableLambdas.lambdaInstance, using the same numeric key that
 * body passes to its trace event, and the getters return those stored wrappers. Because the
 * wrappers live in static fields filled during class initialisation, every call to a given getter
 * on INSTANCE returns the same object, and no getter can see a field before it is assigned.
 */
package app.memory.ui;

import composition.ComposableLambdas;

import lambdas.ComposeContent;

public final class MemoryScreenSingletons {
    public static final MemoryScreenSingletons INSTANCE = new MemoryScreenSingletons();

    /**
     * The fields are not final, but only the static block below assigns them.
     */
    private static ComposeContent closeLambda;
    private static ComposeContent deleteLambda;
    private static ComposeContent backIconLambda;
    private static ComposeContent emptyStateLambda;
    private static ComposeContent freeMemoryLambda;
    private static ComposeContent iconLambda;
    private static ComposeContent refreshLambda;
    private static ComposeContent titleLambda;

    static {
        // Each key here matches the key the wrapped class passes to traceEventStart; changing one
        // without the other makes the two disagree.
        titleLambda = ComposableLambdas.lambdaInstance(-1378393747, false, TitleLambda.INSTANCE);
        backIconLambda = ComposableLambdas.lambdaInstance(-1130449106, false, BackIconLambda.INSTANCE);
        freeMemoryLambda = ComposableLambdas.lambdaInstance(-1718654721, false, FreeMemoryLambda.INSTANCE);
        emptyStateLambda = ComposableLambdas.lambdaInstance(-600117126, false, EmptyStateLambda.INSTANCE);
        refreshLambda = ComposableLambdas.lambdaInstance(-902670498, false, RefreshLambda.INSTANCE);
        iconLambda = ComposableLambdas.lambdaInstance(-1245554307, false, IconLambda.INSTANCE);
        deleteLambda = ComposableLambdas.lambdaInstance(-1589979315, false, DeleteLambda.INSTANCE);
        closeLambda = ComposableLambdas.lambdaInstance(-426398130, false, CloseLambda.INSTANCE);
    }

    public final ComposeContent getBackIconLambda() {
        return backIconLambda;
    }

    public final ComposeContent getIconLambda() {
        return iconLambda;
    }

    public final ComposeContent getTitleLambda() {
        return titleLambda;
    }

    public final ComposeContent getDeleteLambda() {
        return deleteLambda;
    }

    public final ComposeContent getFreeMemoryLambda() {
        return freeMemoryLambda;
    }

    public final ComposeContent getCloseLambda() {
        return closeLambda;
    }

    public final ComposeContent getEmptyStateLambda() {
        return emptyStateLambda;
    }

    public final ComposeContent getRefreshLambda() {
        return refreshLambda;
    }
}
