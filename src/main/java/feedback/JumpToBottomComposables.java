/*
 * Keeps two p_2 values created once at class load by d_2.b, one wrapping LabelContent.INSTANCE and
 * one wrapping PaddedIconContent.INSTANCE. Each is created under the same numeric key that its
 * content later passes to o_2.U.
 */
package feedback;

import am.p_2;

import q1.d_2;

public final class JumpToBottomComposables {
    public static final JumpToBottomComposables instance = new JumpToBottomComposables();

    private static p_2 labelLambda = d_2.b(131025540, false, LabelContent.INSTANCE);

    private static p_2 paddedIconLambda = d_2.b(832960133, false, PaddedIconContent.INSTANCE);


    public final p_2 getLabelLambda() {
        return labelLambda;
    }

    public final p_2 getPaddedIconLambda() {
        return paddedIconLambda;
    }

}
