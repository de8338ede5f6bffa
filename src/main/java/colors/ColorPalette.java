/*
 * Holds a fixed table of color values as long constants, with a layered set of accessors over six
 * of them. Each constant is built once, during class initialization, by passing a literal to
 * ColorValueKt.fromArgb. Each getColor-family method returns one constant, and each role method
 * (primary, secondary, tertiary and the two alt roles) returns one of those getters in turn. The
 * class is abstract and has only static members, so it is used through the class name rather than
 * as an instance.
 */
package colors;

import graphics.ColorValueKt;

public abstract class ColorPalette {
    /**
     * Each literal in this table is above Integer.MAX_VALUE, so it needs the L suffix. The field
     * is set by a method call rather than a constant expression, so it is not inlined into other
     * classes, and a changed value reaches callers without recompiling them.
     */
    public static final long COLOR_LOWER_A = ColorValueKt.fromArgb(4278198056L);

    public static final long COLOR_LOWER_B = ColorValueKt.fromArgb(4278203716L);

    public static final long COLOR_LOWER_C = ColorValueKt.fromArgb(4278209889L);

    public static final long COLOR_LOWER_D = ColorValueKt.fromArgb(4278216576L);

    public static final long COLOR_LOWER_E = ColorValueKt.fromArgb(4284339708L);

    public static final long COLOR_LOWER_F = ColorValueKt.fromArgb(4290308863L);

    public static final long COLOR_LOWER_G = ColorValueKt.fromArgb(4279050002L);

    public static final long COLOR_LOWER_H = ColorValueKt.fromArgb(4280431910L);

    public static final long COLOR_LOWER_I = ColorValueKt.fromArgb(4281944892L);

    public static final long COLOR_LOWER_J = ColorValueKt.fromArgb(4283392850L);

    public static final long COLOR_LOWER_K = ColorValueKt.fromArgb(4290235576L);

    public static final long COLOR_LOWER_L = ColorValueKt.fromArgb(4292077779L);

    public static final long COLOR_LOWER_M = ColorValueKt.fromArgb(4279901210L);

    public static final long COLOR_LOWER_N = ColorValueKt.fromArgb(4281282862L);

    public static final long COLOR_LOWER_O = ColorValueKt.fromArgb(4293059550L);

    public static final long COLOR_LOWER_P = ColorValueKt.fromArgb(4293980652L);

    public static final long COLOR_LOWER_Q = ColorValueKt.fromArgb(4294704631L);

    public static final long COLOR_LOWER_R = ColorValueKt.fromArgb(4280293915L);

    public static final long COLOR_LOWER_S = ColorValueKt.fromArgb(4281741104L);

    public static final long COLOR_LOWER_T = ColorValueKt.fromArgb(4293713888L);

    public static final long COLOR_LOWER_U = ColorValueKt.fromArgb(4294635247L);

    public static final long COLOR_LOWER_V = ColorValueKt.fromArgb(4294769916L);

    public static final long COLOR_LOWER_W = ColorValueKt.fromArgb(4278198539L);

    public static final long COLOR_LOWER_X = ColorValueKt.fromArgb(4278204697L);

    public static final long COLOR_LOWER_Y = ColorValueKt.fromArgb(4278211111L);

    public static final long COLOR_LOWER_Z = ColorValueKt.fromArgb(4278218038L);

    /**
     * The upper-letter set follows the same pattern. COLOR_UPPER_L backs getColor and
     * COLOR_UPPER_R backs getColor2, so changing either literal changes those getters, and
     * COLOR_UPPER_R also changes primaryColor.
     */
    public static final long COLOR_UPPER_A = ColorValueKt.fromArgb(4279165820L);

    public static final long COLOR_UPPER_B = ColorValueKt.fromArgb(4284153757L);

    public static final long COLOR_UPPER_C = ColorValueKt.fromArgb(4282468673L);

    public static final long COLOR_UPPER_D = ColorValueKt.fromArgb(4285692273L);

    public static final long COLOR_UPPER_E = ColorValueKt.fromArgb(4287337354L);

    public static final long COLOR_UPPER_F = ColorValueKt.fromArgb(4290890175L);

    public static final long COLOR_UPPER_G = ColorValueKt.fromArgb(4292732379L);

    public static final long COLOR_UPPER_H = ColorValueKt.fromArgb(4281863424L);

    public static final long COLOR_UPPER_I = ColorValueKt.fromArgb(4284160512L);

    public static final long COLOR_UPPER_J = ColorValueKt.fromArgb(4286654464L);

    public static final long COLOR_UPPER_K = ColorValueKt.fromArgb(4288823062L);

    public static final long COLOR_UPPER_L = ColorValueKt.fromArgb(4294948251L);

    public static final long COLOR_UPPER_M = ColorValueKt.fromArgb(4294958031L);

    public static final long COLOR_UPPER_N = ColorValueKt.fromArgb(4281729084L);

    public static final long COLOR_UPPER_O = ColorValueKt.fromArgb(4283828829L);

    public static final long COLOR_UPPER_P = ColorValueKt.fromArgb(4285540214L);

    public static final long COLOR_UPPER_Q = ColorValueKt.fromArgb(4287316367L);

    public static final long COLOR_UPPER_R = ColorValueKt.fromArgb(4294945278L);

    public static final long COLOR_UPPER_S = ColorValueKt.fromArgb(4294956794L);

    public static final long COLOR_UPPER_T = ColorValueKt.fromArgb(4283253836L);

    public static final long COLOR_UPPER_U = ColorValueKt.fromArgb(4286542972L);

    public static final long COLOR_UPPER_V = ColorValueKt.fromArgb(4288253334L);

    public static final long COLOR_UPPER_W = ColorValueKt.fromArgb(4291871692L);

    public static final long COLOR_UPPER_X = ColorValueKt.fromArgb(4293779176L);

    public static final long COLOR_UPPER_Y = ColorValueKt.fromArgb(4282449922L);

    public static final long COLOR_UPPER_Z = ColorValueKt.fromArgb(4285071365L);

    /**
     * The suffixed set continues after Z. COLOR_LOWER_C0, D0, I0 and J0 back getColor3 through
     * getColor6 and, through those getters, the secondary, tertiary and alt role methods.
     */
    public static final long COLOR_LOWER_A0 = ColorValueKt.fromArgb(4287823882L);

    public static final long COLOR_LOWER_B0 = ColorValueKt.fromArgb(4290386458L);

    public static final long COLOR_LOWER_C0 = ColorValueKt.fromArgb(4294948011L);

    public static final long COLOR_LOWER_D0 = ColorValueKt.fromArgb(4294957782L);

    public static final long COLOR_LOWER_E0 = ColorValueKt.fromArgb(4278198054L);

    public static final long COLOR_LOWER_F0 = ColorValueKt.fromArgb(4278335039L);

    public static final long COLOR_LOWER_G0 = ColorValueKt.fromArgb(4280372566L);

    public static final long COLOR_LOWER_H0 = ColorValueKt.fromArgb(4282017135L);

    public static final long COLOR_LOWER_I0 = ColorValueKt.fromArgb(4288859865L);

    public static final long COLOR_LOWER_J0 = ColorValueKt.fromArgb(4290702070L);

    /**
     * The getters read their field on every call rather than caching it, and every field is final,
     * so each returns the value fixed when the class was initialized.
     */
    public static final long getColor() {
        return COLOR_UPPER_L;
    }

    public static final long getColor2() {
        return COLOR_UPPER_R;
    }

    public static final long getColor3() {
        return COLOR_LOWER_C0;
    }

    public static final long getColor4() {
        return COLOR_LOWER_D0;
    }

    public static final long getColor5() {
        return COLOR_LOWER_I0;
    }

    public static final long getColor6() {
        return COLOR_LOWER_J0;
    }

    /** The gradient specs of the tools cards: primary, secondary and tertiary, and the alt set around getColor. */
    public static final long primaryColor() {
        // Resolves through getColor2 to COLOR_UPPER_R. Each role method below likewise takes one
        // getter step before it reaches a constant.
        return getColor2();
    }

    public static final long secondaryColor() {
        // Resolves through getColor3 to COLOR_LOWER_C0.
        return getColor3();
    }

    public static final long tertiaryColor() {
        // Resolves through getColor4 to COLOR_LOWER_D0.
        return getColor4();
    }

    public static final long altPrimaryColor() {
        // Resolves through getColor5 to COLOR_LOWER_I0. No alt secondary role is defined alongside
        // it.
        return getColor5();
    }

    public static final long altTertiaryColor() {
        // Resolves through getColor6 to COLOR_LOWER_J0.
        return getColor6();
    }
}
