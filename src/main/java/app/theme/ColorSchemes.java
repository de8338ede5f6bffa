package app.theme;

import state.SchemeState;
import state.StateFactory;

/**
 * ColorSchemes.java
 *
 * Holds the default color scheme and the state that provides it.
 */
public abstract class ColorSchemes {
    /**
     * Built once at class load from getColorScheme.
     */
    private static final SchemeState schemeState = StateFactory.create(ColorSchemes::getColorScheme);

    /**
     * Always returns the light scheme; nothing here ever selects the dark one.
     */
    public static final ColorScheme getColorScheme() {
        return LightColorScheme.instance;
    }

    public static final SchemeState getSchemeState() {
        return schemeState;
    }
}
