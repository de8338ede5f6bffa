/*
 * Wraps each of the seven composable singletons in this package into a p_2 through d_2.b once, at
 * class initialization, and exposes the results through getters on INSTANCE. Each key passed to
 * d_2.b equals the key that the wrapped composable's Content passes to o_2.U.
 */
package app.compose.main;

import am.p_2;

import q1.d_2;

public final class MainScreenComposables {
    public static final MainScreenComposables INSTANCE = new MainScreenComposables();

    /**
     * These fields are assigned only here, so every getter returns the same wrapper object on each
     * call.
     */
    private static p_2 mainIconLambda = d_2.b(-1478788827, false, MainIconComposable.INSTANCE);
    private static p_2 iconLambda = d_2.b(-1768996611, false, IconComposable.INSTANCE);
    private static p_2 secondaryIconLambda = d_2.b(-1885163680, false, SecondaryIconComposable.INSTANCE);
    private static p_2 navIconLambda = d_2.b(-783783294, false, NavIconComposable.INSTANCE);
    private static p_2 expandMenuIconLambda = d_2.b(1912874856, false, ExpandMenuIconComposable.INSTANCE);
    private static p_2 searchMenuIconLambda = d_2.b(287037086, false, SearchMenuIconComposable.INSTANCE);
    private static p_2 expandMenuAltIconLambda = d_2.b(761803994, false, ExpandMenuAltIconComposable.INSTANCE);

    public final p_2 getMainIconLambda() {
        return mainIconLambda;
    }

    public final p_2 getIconLambda() {
        return iconLambda;
    }

    public final p_2 getSecondaryIconLambda() {
        return secondaryIconLambda;
    }

    public final p_2 getNavIconLambda() {
        return navIconLambda;
    }

    public final p_2 getExpandMenuIconLambda() {
        return expandMenuIconLambda;
    }

    public final p_2 getSearchMenuIconLambda() {
        return searchMenuIconLambda;
    }

    public final p_2 getExpandMenuAltIconLambda() {
        return expandMenuAltIconLambda;
    }
}
