/*
 * Builds the light theme the same way as the dark one: a true leading flag, 61 color arguments in
 * ColorScheme's positional order, then null. Most values come from ColorPalette getters, but four
 * positions take ColorKt.Companion.defaultColor() instead. ColorSchemes returns this class's
 * instance as the default value of its composition local, so it is the scheme used when no other
 * is provided.
 */
package app.theme;

import graphics.ColorKt;

/**
 * LightColorScheme.java
 *
 * Light color scheme built from the palette.
 */
public final class LightColorScheme extends ColorScheme {
    /**
     * Returned by ColorSchemes.getColorScheme, which also supplies the default for the composition
     * local held in ColorSchemes.
     */
    public static final LightColorScheme instance = new LightColorScheme();

    /**
     * The four defaultColor calls sit at positions 34, 38, 42 and 46, the second slot of each
     * group of four starting at position 33; DarkColorScheme fills those slots with palette
     * colors.
     */
    public LightColorScheme() {
        // Positions 3, 22, 29 and 30 reuse paletteColor4, a 0.9 copy of the paletteColor3 base;
        // the dark scheme keeps it only at 29.
        super(true,
            ColorPalette.instance.getPaletteColor40(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor4(),
            ColorPalette.instance.getPaletteColor5(),
            ColorPalette.instance.getPaletteColor10(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor14(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor14(),
            ColorPalette.instance.getPaletteColor6(),
            ColorPalette.instance.getPaletteColor14(),
            ColorPalette.instance.getPaletteColor10(),
            ColorPalette.instance.getPaletteColor54(),
            ColorPalette.instance.getPaletteColor7(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor6(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor4(),
            ColorPalette.instance.getPaletteColor13(),
            ColorPalette.instance.getPaletteColor21(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor13(),
            ColorPalette.instance.getPaletteColor11(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor4(),
            ColorPalette.instance.getPaletteColor4(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor50(),
            ColorKt.Companion.defaultColor(),
            ColorPalette.instance.getPaletteColor52(),
            ColorPalette.instance.getPaletteColor47(),
            ColorPalette.instance.getPaletteColor34(),
            ColorKt.Companion.defaultColor(),
            ColorPalette.instance.getPaletteColor36(),
            ColorPalette.instance.getPaletteColor31(),
            ColorPalette.instance.getPaletteColor84(),
            ColorKt.Companion.defaultColor(),
            ColorPalette.instance.getPaletteColor86(),
            ColorPalette.instance.getPaletteColor81(),
            ColorPalette.instance.getPaletteColor78(),
            ColorKt.Companion.defaultColor(),
            ColorPalette.instance.getPaletteColor80(),
            ColorPalette.instance.getPaletteColor75(),
            ColorPalette.instance.getPaletteColor37(),
            ColorPalette.instance.getPaletteColor41(),
            ColorPalette.instance.getPaletteColor37(),
            ColorPalette.instance.getPaletteColor57(),
            ColorPalette.instance.getPaletteColor53(),
            ColorPalette.instance.getPaletteColor38(),
            ColorPalette.instance.getPaletteColor40(),
            ColorPalette.instance.getPaletteColor87(),
            ColorPalette.instance.getPaletteColor90(),
            ColorPalette.instance.getPaletteColor44(),
            ColorPalette.instance.getPaletteColor51(),
            ColorPalette.instance.getPaletteColor3(),
            ColorPalette.instance.getPaletteColor2(),
            null
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Type-only equality, matching the constant hashCode below.
        return o instanceof LightColorScheme;
    }

    @Override
    public int hashCode() {
        // A constant, so all LightColorScheme objects hash alike, as the type-only equals
        // requires.
        return -973340784;
    }

    @Override
    public String toString() {
        // A fixed name regardless of the colors held.
        return "WeColorSchemeLight";
    }
}
