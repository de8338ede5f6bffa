/*
 * Calls the callback-collecting method found on Application through an annotated
 * MethodHandleWrapper field and returns its Object array. It returns null when no handle was
 * bound.
 */
package org.jalbetro.engine;

import android.app.Application;

public class LifecycleCallbacksReflector {
    public static Class callbacksClass = ClassLoaderAccess.resolveClass(LifecycleCallbacksReflector.class, Application.class);
    @ReflectTarget(name = "collectActivityLifecycleCallbacks", value = {})
    private static MethodHandleWrapper lifecycleCallbacks;

    public static Object[] getCallbacks(Application app) {
        MethodHandleWrapper wrapper = lifecycleCallbacks;
        if (wrapper != null) {
            return (Object[]) wrapper.invoke(app, ArrayConstants.EMPTY_ARGS);
        }
        return null;
    }
}
