package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * ColorSchemes.java
 *
 * Holds the default color scheme and the state that provides it.
 */
public abstract class ColorSchemes {
    /**
     * Built once at class load from getColorScheme.
     */
    private static final ProvidableCompositionLocal<ColorScheme> schemeState = CompositionLocalKt.staticCompositionLocalOf(ColorSchemes::getColorScheme);

    /**
     * Always returns the light scheme; nothing here ever selects the dark one.
     */
    public static final ColorScheme getColorScheme() {
        return LightColorScheme.instance;
    }

    public static final ProvidableCompositionLocal<ColorScheme> getSchemeState() {
        return schemeState;
    }
}
