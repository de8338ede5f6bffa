package app.base;

import com.jalbetro.droid.gp.WebViewActivity;

/**
 * WebViewBaseActivity.inject() calls this at most once per activity.
 */
public interface WebViewActivityInjector {
    /**
     * Injects dependencies into this base type.
     *
     * @param base the base instance to be injected.
     */
    void injectWebViewActivity(WebViewActivity base);
}
