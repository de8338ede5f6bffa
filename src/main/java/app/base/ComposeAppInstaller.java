/*
 * Writes injected values into a ComposeApp through static setters, one per target field. The three
 * ql.d_2 sources held by an instance are only stored by the constructor, and none of these setters
 * reads them.
 */
package app.base;

import app.data.repository.UserDataRepository;
import app.initializer.AppInitializer;

import com.jalbetro.droid.gp.ComposeApp;

import dagger.Lazy;

/**
 * Sets the injected fields of {@link ComposeApp}.
 */
public final class ComposeAppInstaller {
    public final ql.d_2 firstSource;
    public final ql.d_2 secondSource;
    public final ql.d_2 thirdSource;

    public ComposeAppInstaller(ql.d_2 firstSource,
            ql.d_2 secondSource,
            ql.d_2 thirdSource) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    /**
     * Hands the initializer to the holder returned by getInitializer rather than assigning a field
     * on the app.
     */
    public static void setInitializer(ComposeApp base, AppInitializer field) {
        base.getInitializer().setInitializer(field);
    }

    /**
     * Assigns the Lazy to the app's profileVerifierLogger field.
     */
    public static void setDispatcher(ComposeApp base, Lazy field) {
        base.profileVerifierLogger = field;
    }

    public static void setRouter(ComposeApp base, UserDataRepository field) {
        base.userDataRepository = field;
    }
}
