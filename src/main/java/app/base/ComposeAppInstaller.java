package app.base;

import app.data.repository.UserDataRepository;
import app.startup.Initializer;

import com.jalbetro.droid.gp.ComposeApp;

import gl.a_2;

/**
 * Sets the injected fields of {@link ComposeApp}.
 */
public final class ComposeAppInstaller {
    /**
     * The three sources are only stored here; none of these methods reads them.
     */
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
     * Writes to the language field, whatever the setter name says.
     */
    public static void setInitializer(ComposeApp base, Initializer field) {
        base.language = field;
    }

    /**
     * Writes to the profileVerifierLogger field.
     */
    public static void setDispatcher(ComposeApp base, a_2 field) {
        base.profileVerifierLogger = field;
    }

    /**
     * Writes to the userDataRepository field.
     */
    public static void setRouter(ComposeApp base, UserDataRepository field) {
        base.userDataRepository = field;
    }
}
