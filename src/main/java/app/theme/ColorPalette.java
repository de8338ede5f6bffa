/*
 * Defines a fixed set of packed color values as static constants. Each is built once during class
 * initialization by passing a long literal to ColorValueKt.color, and some are then turned into
 * variants by ColorKt.copy with a single float factor. Instance getters return those static
 * fields. LightColorScheme and DarkColorScheme read their colors through ColorPalette.instance, so
 * this class is initialized before either scheme's constructor runs. Every field is final and each
 * getter is a plain read of one field, so nothing here changes after initialization.
 */
package app.theme;

import graphics.ColorKt;
import graphics.ColorValueKt;

/**
 * Declares no instance fields; the shared instance exists so callers can reach the getters through
 * an object reference, as both schemes do. Positions cited below count the color arguments after
 * the leading boolean in each scheme's constructor call.
 */
public final class ColorPalette {
    /**
     * Created before any color field below is assigned, because static initializers run in textual
     * order. This works because the implicit constructor reads no fields and each getter reads its
     * static field when called, not when the instance is built; a field read moved into a
     * constructor would see 0.
     */
    public static final ColorPalette instance = new ColorPalette();
    /**
     * Each literal exceeds int range, so it needs the L suffix; ColorValueKt.color turns it into
     * the long color value that the schemes pass on.
     */
    public static final long paletteColor1 = ColorValueKt.color(4291611852L);
    public static final long paletteColor2 = ColorValueKt.color(4293980400L);
    /**
     * Base value for paletteColor4 through paletteColor7, which repeat the same literal rather
     * than referring to this field.
     */
    public static final long paletteColor3 = ColorValueKt.color(4278190080L);
    /**
     * ColorKt.copy derives a variant from the base value. Across paletteColor4 to 7 only the first
     * float changes (0.9, 0.5, 0.1, 0.08), while the remaining floats, the 14 and the null are the
     * same in every copy call in this class.
     */
    public static final long paletteColor4 = ColorKt.copy(ColorValueKt.color(4278190080L), 0.9f,0f,0f,0f, 14, null);
    public static final long paletteColor5 = ColorKt.copy(ColorValueKt.color(4278190080L), 0.5f,0f,0f,0f, 14, null);
    public static final long paletteColor6 = ColorKt.copy(ColorValueKt.color(4278190080L), 0.1f,0f,0f,0f, 14, null);
    public static final long paletteColor7 = ColorKt.copy(ColorValueKt.color(4278190080L), 0.08f,0f,0f,0f, 14, null);
    public static final long paletteColor8 = ColorValueKt.color(4279834905L);
    public static final long paletteColor9 = ColorValueKt.color(4278698336L);
    public static final long paletteColor10 = ColorValueKt.color(4294594897L);
    public static final long paletteColor11 = ColorValueKt.color(4288015466L);
    public static final long paletteColor12 = ColorValueKt.color(4282299511L);
    public static final long paletteColor13 = ColorValueKt.color(4293783021L);
    public static final long paletteColor14 = ColorValueKt.color(4294440951L);
    /**
     * Base for paletteColor16 through 20, whose copy calls use first-float factors 0.9, 0.5, 0.15,
     * 0.08 and 0.05.
     */
    public static final long paletteColor15 = ColorValueKt.color(4294967295L);
    public static final long paletteColor16 = ColorKt.copy(ColorValueKt.color(4294967295L), 0.9f,0f,0f,0f, 14, null);
    public static final long paletteColor17 = ColorKt.copy(ColorValueKt.color(4294967295L), 0.5f,0f,0f,0f, 14, null);
    public static final long paletteColor18 = ColorKt.copy(ColorValueKt.color(4294967295L), 0.15f,0f,0f,0f, 14, null);
    public static final long paletteColor19 = ColorKt.copy(ColorValueKt.color(4294967295L), 0.08f,0f,0f,0f, 14, null);
    public static final long paletteColor20 = ColorKt.copy(ColorValueKt.color(4294967295L), 0.05f,0f,0f,0f, 14, null);
    /**
     * The one copy whose base literal is not itself stored as a field; both schemes pass it as
     * their 24th color argument.
     */
    public static final long paletteColor21 = ColorKt.copy(ColorValueKt.color(4283190348L), 0.9f,0f,0f,0f, 14, null);
    public static final long paletteColor22 = ColorValueKt.color(4279376939L);
    public static final long paletteColor23 = ColorValueKt.color(4280232506L);
    public static final long paletteColor24 = ColorValueKt.color(4281303277L);
    public static final long paletteColor25 = ColorValueKt.color(4278198056L);
    public static final long paletteColor26 = ColorValueKt.color(4278203716L);
    public static final long paletteColor27 = ColorValueKt.color(4278209889L);
    public static final long paletteColor28 = ColorValueKt.color(4278216576L);
    public static final long paletteColor29 = ColorValueKt.color(4284339708L);
    public static final long paletteColor30 = ColorValueKt.color(4290308863L);
    public static final long paletteColor31 = ColorValueKt.color(4279050002L);
    public static final long paletteColor32 = ColorValueKt.color(4280431910L);
    public static final long paletteColor33 = ColorValueKt.color(4281944892L);
    public static final long paletteColor34 = ColorValueKt.color(4283392850L);
    public static final long paletteColor35 = ColorValueKt.color(4290235576L);
    public static final long paletteColor36 = ColorValueKt.color(4292077779L);
    public static final long paletteColor37 = ColorValueKt.color(4279901210L);
    public static final long paletteColor38 = ColorValueKt.color(4281282862L);
    public static final long paletteColor39 = ColorValueKt.color(4293059550L);
    public static final long paletteColor40 = ColorValueKt.color(4293980652L);
    public static final long paletteColor41 = ColorValueKt.color(4294704631L);
    public static final long paletteColor42 = ColorValueKt.color(4280293915L);
    public static final long paletteColor43 = ColorValueKt.color(4281741104L);
    public static final long paletteColor44 = ColorValueKt.color(4293713888L);
    public static final long paletteColor45 = ColorValueKt.color(4294635247L);
    public static final long paletteColor46 = ColorValueKt.color(4294769916L);
    public static final long paletteColor47 = ColorValueKt.color(4278198539L);
    public static final long paletteColor48 = ColorValueKt.color(4278204697L);
    public static final long paletteColor49 = ColorValueKt.color(4278211111L);
    public static final long paletteColor50 = ColorValueKt.color(4278218038L);
    public static final long paletteColor51 = ColorValueKt.color(4279165820L);
    public static final long paletteColor52 = ColorValueKt.color(4284153757L);
    public static final long paletteColor53 = ColorValueKt.color(4282468673L);
    public static final long paletteColor54 = ColorValueKt.color(4285692273L);
    public static final long paletteColor55 = ColorValueKt.color(4287337354L);
    public static final long paletteColor56 = ColorValueKt.color(4290890175L);
    public static final long paletteColor57 = ColorValueKt.color(4292732379L);
    public static final long paletteColor58 = ColorValueKt.color(4281863424L);
    public static final long paletteColor59 = ColorValueKt.color(4284160512L);
    public static final long paletteColor60 = ColorValueKt.color(4286654464L);
    public static final long paletteColor61 = ColorValueKt.color(4288823062L);
    public static final long paletteColor62 = ColorValueKt.color(4294948251L);
    public static final long paletteColor63 = ColorValueKt.color(4294958031L);
    public static final long paletteColor64 = ColorValueKt.color(4281729084L);
    public static final long paletteColor65 = ColorValueKt.color(4283828829L);
    public static final long paletteColor66 = ColorValueKt.color(4285540214L);
    public static final long paletteColor67 = ColorValueKt.color(4287316367L);
    public static final long paletteColor68 = ColorValueKt.color(4294945278L);
    public static final long paletteColor69 = ColorValueKt.color(4294956794L);
    public static final long paletteColor70 = ColorValueKt.color(4283253836L);
    public static final long paletteColor71 = ColorValueKt.color(4286542972L);
    public static final long paletteColor72 = ColorValueKt.color(4288253334L);
    public static final long paletteColor73 = ColorValueKt.color(4291871692L);
    public static final long paletteColor74 = ColorValueKt.color(4293779176L);
    public static final long paletteColor75 = ColorValueKt.color(4282449922L);
    public static final long paletteColor76 = ColorValueKt.color(4285071365L);
    public static final long paletteColor77 = ColorValueKt.color(4287823882L);
    public static final long paletteColor78 = ColorValueKt.color(4290386458L);
    public static final long paletteColor79 = ColorValueKt.color(4294948011L);
    public static final long paletteColor80 = ColorValueKt.color(4294957782L);
    public static final long paletteColor81 = ColorValueKt.color(4278198054L);
    public static final long paletteColor82 = ColorValueKt.color(4278335039L);
    public static final long paletteColor83 = ColorValueKt.color(4280372566L);
    public static final long paletteColor84 = ColorValueKt.color(4282017135L);
    public static final long paletteColor85 = ColorValueKt.color(4288859865L);
    public static final long paletteColor86 = ColorValueKt.color(4290702070L);
    public static final long paletteColor87 = ColorValueKt.color(4284960932L);
    public static final long paletteColor88 = ColorValueKt.color(4291869951L);
    public static final long paletteColor89 = ColorValueKt.color(4283385940L);
    public static final long paletteColor90 = ColorValueKt.color(4291806937L);

    /**
     * DarkColorScheme passes this as its 38th color argument; the light scheme has defaultColor in
     * that position.
     */
    public final long getPaletteColor32() {
        return paletteColor32;
    }

    public final long getPaletteColor33() {
        return paletteColor33;
    }

    public final long getPaletteColor34() {
        return paletteColor34;
    }

    public final long getPaletteColor35() {
        return paletteColor35;
    }

    public final long getPaletteColor36() {
        return paletteColor36;
    }

    public final long getPaletteColor37() {
        return paletteColor37;
    }

    public final long getPaletteColor38() {
        return paletteColor38;
    }

    public final long getPaletteColor39() {
        return paletteColor39;
    }

    public final long getPaletteColor40() {
        return paletteColor40;
    }

    public final long getPaletteColor41() {
        return paletteColor41;
    }

    public final long getPaletteColor43() {
        return paletteColor43;
    }

    public final long getPaletteColor44() {
        return paletteColor44;
    }

    public final long getPaletteColor47() {
        return paletteColor47;
    }

    public final long getPaletteColor48() {
        return paletteColor48;
    }

    public final long getPaletteColor49() {
        return paletteColor49;
    }

    public final long getPaletteColor50() {
        return paletteColor50;
    }

    public final long getPaletteColor51() {
        return paletteColor51;
    }

    public final long getPaletteColor52() {
        return paletteColor52;
    }

    public final long getPaletteColor53() {
        return paletteColor53;
    }

    public final long getPaletteColor54() {
        return paletteColor54;
    }

    public final long getPaletteColor55() {
        return paletteColor55;
    }

    public final long getPaletteColor56() {
        return paletteColor56;
    }

    public final long getPaletteColor57() {
        return paletteColor57;
    }

    public final long getPaletteColor75() {
        return paletteColor75;
    }

    public final long getPaletteColor76() {
        return paletteColor76;
    }

    public final long getPaletteColor77() {
        return paletteColor77;
    }

    /**
     * DarkColorScheme passes this first and LightColorScheme passes it 60th, so one value fills
     * different positions in the two schemes.
     */
    public final long getPaletteColor3() {
        return paletteColor3;
    }

    public final long getPaletteColor78() {
        return paletteColor78;
    }

    public final long getPaletteColor7() {
        return paletteColor7;
    }

    public final long getPaletteColor79() {
        return paletteColor79;
    }

    /**
     * Light scheme positions 12 and 20; the dark scheme uses paletteColor18 and paletteColor19
     * there.
     */
    public final long getPaletteColor6() {
        return paletteColor6;
    }

    public final long getPaletteColor80() {
        return paletteColor80;
    }

    public final long getPaletteColor5() {
        return paletteColor5;
    }

    public final long getPaletteColor81() {
        return paletteColor81;
    }

    /**
     * The light scheme uses this at positions 3, 22, 29 and 30, the dark scheme only at 29.
     */
    public final long getPaletteColor4() {
        return paletteColor4;
    }

    public final long getPaletteColor82() {
        return paletteColor82;
    }

    /**
     * Both schemes pass this at the same seven positions, 2, 6, 7, 10, 19, 21 and 32, so changing
     * it alters both themes alike.
     */
    public final long getPaletteColor9() {
        return paletteColor9;
    }

    public final long getPaletteColor83() {
        return paletteColor83;
    }

    /**
     * Dark scheme positions 17, 23, 26 and 28; the light scheme uses paletteColor15 or
     * paletteColor13 in those positions.
     */
    public final long getPaletteColor8() {
        return paletteColor8;
    }

    public final long getPaletteColor84() {
        return paletteColor84;
    }

    public final long getPaletteColor12() {
        return paletteColor12;
    }

    public final long getPaletteColor85() {
        return paletteColor85;
    }

    /**
     * Both schemes pass this as color argument 24, so it is shared between themes.
     */
    public final long getPaletteColor21() {
        return paletteColor21;
    }

    public final long getPaletteColor86() {
        return paletteColor86;
    }

    public final long getPaletteColor89() {
        return paletteColor89;
    }

    public final long getPaletteColor87() {
        return paletteColor87;
    }

    public final long getPaletteColor11() {
        return paletteColor11;
    }

    /**
     * Last color argument of DarkColorScheme, just before the trailing null; getPaletteColor2
     * fills the same position in the light scheme.
     */
    public final long getPaletteColor1() {
        return paletteColor1;
    }

    public final long getPaletteColor90() {
        return paletteColor90;
    }

    public final long getPaletteColor88() {
        return paletteColor88;
    }

    /**
     * Light scheme positions 23 and 26.
     */
    public final long getPaletteColor13() {
        return paletteColor13;
    }

    public final long getPaletteColor2() {
        return paletteColor2;
    }

    /**
     * Light scheme positions 9, 11 and 13.
     */
    public final long getPaletteColor14() {
        return paletteColor14;
    }

    /**
     * Both schemes pass this at positions 5 and 14.
     */
    public final long getPaletteColor10() {
        return paletteColor10;
    }

    /**
     * Light scheme positions 8, 17, 18 and 28; dark scheme positions 8 and 18.
     */
    public final long getPaletteColor15() {
        return paletteColor15;
    }

    public final long getPaletteColor20() {
        return paletteColor20;
    }

    public final long getPaletteColor19() {
        return paletteColor19;
    }

    /**
     * Dark scheme uses this at positions 9, 11, 12 and 13, where the light scheme uses
     * paletteColor14 three times and paletteColor6 once.
     */
    public final long getPaletteColor18() {
        return paletteColor18;
    }

    public final long getPaletteColor17() {
        return paletteColor17;
    }

    /**
     * Dark scheme positions 3, 22, 25, 30 and 31; light scheme positions 25 and 31.
     */
    public final long getPaletteColor16() {
        return paletteColor16;
    }

    /**
     * Light scheme position 40; the dark scheme puts paletteColor36 there.
     */
    public final long getPaletteColor31() {
        return paletteColor31;
    }
}
