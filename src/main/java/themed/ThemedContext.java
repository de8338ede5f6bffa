package themed;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context wrapped in a theme style, which it remembers (ui.theme2.StyleResolver checks it to wrap once). */
public class ThemedContext extends ContextThemeWrapper {
    private final int themeResId;

    public ThemedContext(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int getThemeResId() {
        return themeResId;
    }
}
