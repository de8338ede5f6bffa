/*
 * Adapts the platform activity lifecycle callbacks so every callback has an empty default body. An
 * implementer overrides only the events it needs, and the rest do nothing when the application
 * dispatches them.
 */
package belvera.android.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    @Override
    default void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }
}
