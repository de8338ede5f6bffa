package e1;

import androidx.compose.material3.MaterialTheme;
import i1.l_2;

/** Adapter: `e1.y0_2` is MaterialTheme (a its instance and colorScheme, b $stable, c typography). */
public final class y0_2 {
    public static final y0_2 a = new y0_2();
    public static final int b = MaterialTheme.$stable;

    private y0_2() {
    }

    public ThemeColors a(l_2 composer, int changed) {
        return new ThemeColors(MaterialTheme.INSTANCE.getColorScheme(composer.c, changed));
    }

    public ThemeTypography c(l_2 composer, int changed) {
        return new ThemeTypography(MaterialTheme.INSTANCE.getTypography(composer.c, changed));
    }
}
