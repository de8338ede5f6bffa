package app.base;

import com.jalbetro.droid.gp.ComposeApp;

/**
 * ComposeComponentBase implements this, and ComposeApplication casts its component to it.
 */
public interface ComposeAppInjector {
    /**
     * Injects dependencies into this base type.
     *
     * @param base the base instance to be injected.
     */
    void injectComposeApp(ComposeApp base);
}
