/*
 * Returns a DrawType.DrawColor kept in the composer's remembered slot, replacing it when invalid
 * is set or when the slot held l_2.a.a().
 */
package app.wave;

import c2.r1_2;

import i1.l_2;
import i1.o_2;

public abstract class WaveLoadingColors {

    public static final DrawType.DrawColor rememberDrawColor(long color, l_2 composer, int changed, int defaults) {
        composer.T(-1131064420);
        int changedFlag = 1;
        // Bit 0 of defaults means no color was passed in
        if ((defaults & 1) != 0) {
            color = r1_2.b.e();
        }
        if (o_2.M()) {
            o_2.U(-1131064420, changed, -1,
                    "com.example.app.gp.core.ui.component.waveloading.rememberDrawColor (DrawType.kt:16)");
        }
        composer.T(5004770);
        // The remembered value is rebuilt only when the color changed
        int invalid = ((changed & 0xe ^ 6) <= 4 || !composer.k(color)) && (changed & 6) != 4 ? 0 : changedFlag;
        Object remembered = composer.h();
        if (invalid != 0 || remembered == l_2.a.a()) {
            remembered = new DrawType.DrawColor(color, null);
            composer.J(remembered);
        }
        DrawType.DrawColor drawColor = (DrawType.DrawColor) remembered;
        composer.I();
        if (o_2.M()) {
            o_2.T();
        }
        composer.I();
        return drawColor;
    }
}
