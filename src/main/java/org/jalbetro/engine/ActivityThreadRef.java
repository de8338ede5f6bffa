/*
 * Gives reflective access to a hidden activity-thread class. The static block loads that class
 * through Reflections.load, and each annotated static field holds a wrapper for the member its
 * annotation names, such as mActivities or handleNewIntent. Before using a wrapper, the public
 * helpers check that it is non-null, and usually that the target instance is too. Otherwise they
 * return null or do nothing, so callers must cope with members that did not resolve.
 * getActivityThread caches the thread object for later calls, and four nested classes repeat the
 * same pattern for further types.
 */
package org.jalbetro.engine;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.util.ArrayMap;

import java.lang.reflect.Constructor;
import java.util.List;

public class ActivityThreadRef {

    public static final String tag = Resources2.decode("", "");
    public static Class activityThreadClass;
    /**
     * Filled lazily by getActivityThread and reused after that. It stays null until that method
     * first gets a non-null result.
     */
    public static Object cachedActivityThread;
    /**
     * Read by getActivities, which casts the field value to an ArrayMap.
     */
    @FieldTarget(name = "mActivities")
    private static BooleanInvoker activities;
    @MethodTarget(
            name = "currentActivityThread",
            value = {}
    )
    public static InstanceFetcher currentActivityThread;
    @FieldTarget(name = "mCurDefaultDisplayDpi")
    private static BooleanInvoker currentDisplayDpi;
    /**
     * In these overloads, a parameter given by class name uses strings with type 1. A parameter
     * given as a Class uses classes with type 0, or the default when no type is set.
     */
    @MethodOverload(
            name = "handleNewIntent",
            value = {
                    @TypeRef(
                            strings = "android.app.ActivityThread$ActivityClientRecord",
                            type = 1
                    ), @TypeRef(
                    classes = {List.class},
                    type = 0
            )
            }
    )
    private static MethodHandleWrapper handleNewIntentRecord;
    @MethodOverload(
            name = "getPackageInfoNoCheck",
            value = {
                    @TypeRef(classes = {ApplicationInfo.class}), @TypeRef(
                    strings = {"android.content.res.CompatibilityInfo"},
                    type = 1
            )
            }
    )
    public static MethodHandleWrapper getPackageInfoNoCheck;
    @FieldTarget(name = "mProviderMap")
    public static BooleanInvoker providerMap;
    @MethodTarget(
            name = "getPackageManager",
            value = {}
    )
    private static InstanceFetcher getPackageManager;
    @FieldTarget(name = "mResourcesManager")
    public static BooleanInvoker resourcesManager;
    @MethodTarget(
            name = "acquireExistingProvider",
            value = {Context.class, String.class, int.class, boolean.class}
    )
    public static MethodHandleWrapper acquireExistingProvider;
    @FieldTarget(name = "mAllApplications")
    private static BooleanInvoker allApplications;
    @FieldTarget(name = "mBoundApplication")
    public static BooleanInvoker boundApplication;
    @FieldTarget(name = "mInitialApplication")
    public static BooleanInvoker initialApplication;
    @FieldTarget(name = "mInstrumentation")
    public static BooleanInvoker instrumentation;
    @MethodTarget(
            name = "getInstrumentation",
            value = {}
    )
    public static MethodHandleWrapper getInstrumentation;
    /**
     * There are three handleSendResult wrappers that differ only by signature: binder plus list
     * and string, a ResultData, or a record plus list and string. No helper here chooses among
     * them, so callers must check which one is non-null.
     */
    @MethodTarget(
            name = "handleSendResult",
            value = {IBinder.class, List.class, String.class}
    )
    public static MethodHandleWrapper handleSendResultBinder;
    @MethodOverload(
            name = "handleSendResult",
            value = @TypeRef(
                    strings = "android.app.ActivityThread$ResultData",
                    type = 1
            )
    )
    public static MethodHandleWrapper handleSendResultData;
    @MethodOverload(
            name = "handleSendResult",
            value = {
                    @TypeRef(
                            strings = "android.app.ActivityThread$ActivityClientRecord",
                            type = 1
                    ), @TypeRef(
                    classes = {List.class, String.class},
                    type = 0
            )
            }
    )
    public static MethodHandleWrapper handleSendResultRecord;
    @MethodTarget(
            name = "handleNewIntent",
            value = {IBinder.class, List.class}
    )
    private static MethodHandleWrapper handleNewIntentLegacy;
    @MethodTarget(
            name = "performNewIntents",
            value = {IBinder.class, List.class}
    )
    private static MethodHandleWrapper performNewIntentsWithBinder;
    @MethodTarget(
            name = "performNewIntents",
            value = {IBinder.class, List.class, boolean.class}
    )
    private static MethodHandleWrapper performNewIntentsWithFlag;
    @MethodTarget(
            name = "installContentProviders",
            value = {Context.class, List.class}
    )
    public static MethodHandleWrapper installContentProviders;
    @FieldTarget(name = "mDensityCompatMode")
    private static BooleanInvoker densityCompatMode;
    @MethodTarget(name = "getHandler", value = {})
    public static MethodHandleWrapper getHandler;

    static {
        activityThreadClass = Reflections.load(ActivityThreadRef.class, Resources2.decode("", ""));
        cachedActivityThread = null;
    }

    /**
     * The method is synchronized and also locks the class object inside, so it takes the same
     * monitor twice, which is allowed because Java monitors are reentrant. A null result from
     * currentActivityThread is not cached, so the lookup is repeated on the next call.
     */
    public static synchronized Object getActivityThread() {
        Object obj;
        synchronized (ActivityThreadRef.class) {
            if (cachedActivityThread == null) {
                cachedActivityThread = currentActivityThread.call((Object[]) null);
            }
            obj = cachedActivityThread;
        }
        return obj;
    }

    public static Integer getCurrentDisplayDpi(Object instance) {
        if (currentDisplayDpi == null || instance == null) {
            return null;
        }
        return (Integer) currentDisplayDpi.get(instance);
    }

    /**
     * When the getHandler wrapper did not resolve, this logs and returns MainThreadExecutor's
     * handler instead. In that case instance is ignored.
     */
    public static Handler getHandler(Object instance) {
        if (getHandler == null) {
            Log2.log("", Resources2.decode("", ""));
            return MainThreadExecutor.getHandler();
        }
        return (Handler) getHandler.invoke(instance, Args.EMPTY);
    }

    /**
     * Calls getPackageManager statically with no target instance. Returns null when the wrapper is
     * absent.
     */
    public static IInterface getPackageManagerBinder() {
        InstanceFetcher instanceFetcher = getPackageManager;
        if (instanceFetcher != null) {
            return (IInterface) instanceFetcher.call(Args.EMPTY);
        }
        return null;
    }

    public static ArrayMap getActivities(Object instance) {
        if (activities == null || instance == null) {
            return null;
        }
        return (ArrayMap) activities.get(instance);
    }

    public static List getAllApplications(Object instance) {
        if (allApplications == null || instance == null) {
            return null;
        }
        return (List) allApplications.get(instance);
    }

    /**
     * Tries four variants in a fixed order and invokes only the first one that resolved. If none
     * resolved, nothing happens. token is always the first argument, so for the record overload it
     * must be a client record rather than a binder. resume is passed only to the three-argument
     * variant.
     */
    public static final void performNewIntents(Object instance, Object token, List intents, boolean resume) {
        if (handleNewIntentRecord != null) {
            handleNewIntentRecord.invoke(instance, new Object[]{token, intents});
        } else if (performNewIntentsWithBinder != null) {
            performNewIntentsWithBinder.invoke(instance, new Object[]{token, intents});
        } else if (performNewIntentsWithFlag != null) {
            performNewIntentsWithFlag.invoke(instance, new Object[]{token, intents, Boolean.valueOf(resume)});
        } else if (handleNewIntentLegacy != null) {
            handleNewIntentLegacy.invoke(instance, new Object[]{token, intents});
        }
    }

    /**
     * Does nothing when the field or the instance is missing, so the caller gets no sign that the
     * flag was not set.
     */
    public static void setDensityCompatMode(Object instance, boolean enabled) {
        if (densityCompatMode == null || instance == null) {
            return;
        }
        densityCompatMode.set(instance, enabled);
    }

    public static class ActivityRecordRef {
        public static final String tag = Resources2.decode("", "");
        public static Class clazz = Reflections.load(ActivityRecordRef.class, Resources2.decode("", ""));
        @FieldTarget(name = "activity")
        private static BooleanInvoker activity;

        /**
         * Returns the Activity stored in a record's activity field. Returns null when the field
         * wrapper did not resolve or the record is null.
         */
        public static Activity getActivity(Object instance) {
            if (activity == null || instance == null) {
                return null;
            }
            return (Activity) activity.get(instance);
        }
    }

    /**
     * Holds public wrappers for appInfo, processName, providers and other fields of the type
     * loaded in its static block. There are no helpers, so callers use the wrappers directly and
     * must null-check them.
     */
    public static class BoundApplicationRef {
        @FieldTarget(name = "appInfo")
        public static BooleanInvoker appInfo;
        public static Class clazz;
        @FieldTarget(name = "compatInfo")
        public static BooleanInvoker compatInfo;
        @FieldTarget(name = "info")
        public static BooleanInvoker info;
        @FieldTarget(name = "processName")
        public static BooleanInvoker processName;
        @FieldTarget(name = "providers")
        public static BooleanInvoker providers;
        @FieldTarget(name = "restrictedBackupMode")
        public static BooleanInvoker restrictedBackupMode;
        public static final String tag;

        static {
            tag = Resources2.decode("", "");
            clazz = Reflections.load(BoundApplicationRef.class, Resources2.decode("", ""));
        }
    }

    public static class MethodInvokerRef {
        public static final String tag = Resources2.decode("", "");
        public static Class clazz = Reflections.load(MethodInvokerRef.class, Resources2.decode("", ""));
        @MethodTarget(name = "", value = {String.class, int.class})
        private static ArgsInvoker invoker;

        /**
         * Calls the static target with name and a boxed options value. Returns null when the
         * wrapper did not resolve.
         */
        public static Object invoke(String name, int options) {
            ArgsInvoker argsInvoker = invoker;
            if (argsInvoker != null) {
                return argsInvoker.call(new Object[]{name, Integer.valueOf(options)});
            }
            return null;
        }
    }

    public static class ResultDataRef {
        public static Constructor constructor;
        public static final String tag = Resources2.decode("", "");
        public static Class clazz = Reflections.load(ResultDataRef.class, Resources2.decode("", ""));
        @FieldTarget(name = "results")
        private static BooleanInvoker results;
        @FieldTarget(name = "token")
        private static BooleanInvoker token;

        /**
         * Builds a ResultData-like object and sets its token field from intent and its results
         * field from activityResult.
         */
        public static Object create(IBinder intent, List activityResult) {
            if (constructor == null && clazz != null) {
                try {
                    // Picks the first declared constructor. Java does not specify the order
                    // getDeclaredConstructors returns, and any lookup failure is swallowed. A
                    // failure leaves constructor null, so this call returns null and the next call
                    // tries again.
                    constructor = clazz.getDeclaredConstructors()[0];
                    constructor.setAccessible(true);
                } catch (Exception e) {
                }
            }
            if (constructor == null) {
                return null;
            }
            // A created instance is returned even if filling its fields fails
            Object resultData = null;
            try {
                // A null argument array means no arguments, so only a no-argument constructor
                // works here. With any other constructor, newInstance throws, the exception is
                // caught, and null is returned.
                resultData = constructor.newInstance(null);
                token.set(resultData, intent);
                results.set(resultData, activityResult);
            } catch (Exception e2) {
            }
            return resultData;
        }
    }
}
