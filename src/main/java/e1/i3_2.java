package e1;

import androidx.compose.material3.TopAppBarColors;
import i1.l_2;

/** Adapter: `e1.i3_2` is material3 TopAppBarDefaults (a_5 the instance, g its $stable, b topAppBarColors). */
public final class i3_2 {
    public static final i3_2 a_5 = new i3_2();
    public static final int g = 0;

    private i3_2() {
    }

    public TopAppBarColors b(long containerColor, long scrolledContainerColor, long navigationIconContentColor,
            long titleContentColor, long actionIconContentColor, l_2 composer, int changed, int defaults) {
        return ScaffoldCalls.topAppBarColors(containerColor, scrolledContainerColor, navigationIconContentColor,
                titleContentColor, actionIconContentColor, composer.c, changed, defaults);
    }
}
