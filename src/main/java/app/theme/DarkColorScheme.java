/*
 * Builds the dark theme by passing ColorScheme a false leading flag, then 61 palette colors in a
 * fixed positional order, then null. Every argument here is a long, so position alone decides what
 * each value is used for, and a swap between two arguments would go unnoticed. All colors come
 * from ColorPalette getters, which forces the palette class to initialize first.
 */
package app.theme;

/**
 * DarkColorScheme.java
 *
 * Dark color scheme built from the palette.
 */
public final class DarkColorScheme extends ColorScheme {
    /**
     * Shared instance. Because equals treats every DarkColorScheme as equal, a separately
     * constructed one behaves the same in comparisons and hash lookups.
     */
    public static final DarkColorScheme INSTANCE = new DarkColorScheme();

    /**
     * Public, so more instances can be built; each gets identical colors because nothing depends
     * on input.
     */
    public DarkColorScheme() {
        // Compared with LightColorScheme, positions 3 and 4 take the 0.9 and 0.5 copies of the
        // paletteColor15 base instead of those of the paletteColor3 base. Positions 34, 38, 42 and
        // 46 hold palette colors where the light scheme has defaultColor.
        super(
            false,
            ColorPalette.instance.getPaletteColor3(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor17(),
            ColorPalette.instance.getPaletteColor10(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor18(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor18(),
            ColorPalette.instance.getPaletteColor18(),
            ColorPalette.instance.getPaletteColor18(),
            ColorPalette.instance.getPaletteColor10(),
            ColorPalette.instance.getPaletteColor55(),
            ColorPalette.instance.getPaletteColor20(),
            ColorPalette.instance.getPaletteColor8(),
            ColorPalette.instance.getPaletteColor15(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor19(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor8(),
            ColorPalette.instance.getPaletteColor21(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor8(),
            ColorPalette.instance.getPaletteColor12(),
            ColorPalette.instance.getPaletteColor8(),
            ColorPalette.instance.getPaletteColor4(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor16(),
            ColorPalette.instance.getPaletteColor9(),
            ColorPalette.instance.getPaletteColor51(),
            ColorPalette.instance.getPaletteColor48(),
            ColorPalette.instance.getPaletteColor49(),
            ColorPalette.instance.getPaletteColor52(),
            ColorPalette.instance.getPaletteColor35(),
            ColorPalette.instance.getPaletteColor32(),
            ColorPalette.instance.getPaletteColor33(),
            ColorPalette.instance.getPaletteColor36(),
            ColorPalette.instance.getPaletteColor85(),
            ColorPalette.instance.getPaletteColor82(),
            ColorPalette.instance.getPaletteColor83(),
            ColorPalette.instance.getPaletteColor86(),
            ColorPalette.instance.getPaletteColor79(),
            ColorPalette.instance.getPaletteColor76(),
            ColorPalette.instance.getPaletteColor77(),
            ColorPalette.instance.getPaletteColor80(),
            ColorPalette.instance.getPaletteColor39(),
            ColorPalette.instance.getPaletteColor37(),
            ColorPalette.instance.getPaletteColor39(),
            ColorPalette.instance.getPaletteColor53(),
            ColorPalette.instance.getPaletteColor56(),
            ColorPalette.instance.getPaletteColor39(),
            ColorPalette.instance.getPaletteColor37(),
            ColorPalette.instance.getPaletteColor88(),
            ColorPalette.instance.getPaletteColor89(),
            ColorPalette.instance.getPaletteColor43(),
            ColorPalette.instance.getPaletteColor50(),
            ColorPalette.instance.getPaletteColor51(),
            ColorPalette.instance.getPaletteColor1(),
            null
        );
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Equality is by type alone, since this class declares no fields of its own to compare.
        return o instanceof DarkColorScheme;
    }

    @Override
    public int hashCode() {
        // A fixed constant keeps hashCode consistent with the type-only equals.
        return 1630924220;
    }

    @Override
    public String toString() {
        // A fixed name, independent of the colors held.
        return "WeColorSchemeDark";
    }
}
