/*
 * Resolves a theme overlay for a view from its attributes or default style and wraps the context
 * so the view inflates under that overlay, with any explicit theme attribute layered on top.
 */
package ui.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import res.ThemeAttrs;

import themed.ThemedContext;

public abstract class StyleResolver {

    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            ThemeAttrs.theme,
    };

    public static final int[] STYLE_ATTRS = {
            ThemeAttrs.themeOverlay,
    };

    public static int getThemeResId(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        // Index 0 is android:theme and index 1 the ThemeAttrs theme, in THEME_ATTRS order; the
        // platform attribute wins when both are set.
        final int theme = a.getResourceId(0, 0);
        final int mtTheme = a.getResourceId(1, 0);
        // The TypedArray is recycled before returning, so its values are read into locals first.
        a.recycle();
        return theme != 0 ? theme : mtTheme;
    }

    public static int getStyleResId(Context context, AttributeSet attrs, int defStyleAttr,
                                    int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(attrs, STYLE_ATTRS, defStyleAttr,
                defStyleRes);
        final int style = a.getResourceId(0, 0);
        a.recycle();
        return style;
    }

    /**
     * Wraps the context in the resolved style unless it already carries that style.
     */
    public static Context wrapWithStyle(Context context, AttributeSet attrs, int defStyleAttr,
                                        int defStyleRes) {
        final int style = getStyleResId(context, attrs, defStyleAttr, defStyleRes);
        // Skips rewrapping when the context is already a ThemedContext with the same style,
        // avoiding nested identical wrappers.
        final boolean wasWrapped = context instanceof ThemedContext
                && ((ThemedContext) context).getThemeResId() == style;
        if (style != 0 && !wasWrapped) {
            final ThemedContext newContext = new ThemedContext(context, style);
            final int theme = getThemeResId(context, attrs);
            if (theme != 0) {
                // Applied with force true so the explicit theme overrides values the overlay set.
                newContext.getTheme().applyStyle(theme, true);
            }
            return newContext;
        }
        return context;
    }
}
