package res;

import com.jalbetro.apptool.gp.R;

/** The app's theme attributes that ui.theme2.StyleResolver reads. */
public final class ThemeAttrs {
    public static final int theme = R.attr.theme;
    public static final int themeOverlay = R.attr.themeOverlay;

    private ThemeAttrs() {
    }
}
