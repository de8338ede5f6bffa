/*
 * Holds three render callbacks for the icon set screen, each wrapped once by d_2.b with its own
 * key and false, and hands out those same wrapped instances.
 */
package app.iconset;

import am.p_2;

import q1.d_2;

/**
 * Composable lambda singletons of the icon set screen.
 */
public final class IconSetComposables {
    public static final IconSetComposables instance = new IconSetComposables();
    /**
     * The key 1713526492 matches the one ContentLambda passes to o_2.U.
     */
    private static p_2 contentLambda = d_2.b(
            1713526492,
            false,
            ContentLambda.INSTANCE
    );
    private static p_2 backLambda = d_2.b(
            205518715,
            false,
            BackLambda.INSTANCE
    );
    private static p_2 resetLambda = d_2.b(
            -1375493622,
            false,
            ResetLambda.INSTANCE
    );

    public p_2 getContentLambda() {
        return contentLambda;
    }

    public p_2 getBackLambda() {
        return backLambda;
    }

    public p_2 getResetLambda() {
        return resetLambda;
    }
}
