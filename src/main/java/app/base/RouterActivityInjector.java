package app.base;

import com.jalbetro.droid.gp.RouterActivity;

/**
 * ComposeBaseActivity.inject() calls this at most once per activity.
 */
public interface RouterActivityInjector {
    /**
     * Injects dependencies into this base type.
     *
     * @param base the base instance to be injected.
     */
    void injectRouterActivity(RouterActivity base);
}
