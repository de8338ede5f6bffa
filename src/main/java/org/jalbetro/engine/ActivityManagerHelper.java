package org.jalbetro.engine;

import android.app.ActivityManager;
import android.os.IBinder;

public class ActivityManagerHelper {
    public static final String lookupName = Resources2.decode("", "");
    public static Class helperClass = ClassLoaderAccess.bindClass(ActivityManagerHelper.class, Resources2.decode("", ""));
    @ReflectMethod(name = "getTaskInfo", value = {})
    private static MethodHandleWrapper getTaskInfoMethod;

    public static class BinderHelper {

        public static final String lookupName = Resources2.decode("", "");
        public static Class helperClass = ClassLoaderAccess.bindClass(BinderHelper.class, Resources2.decode("", ""));

        @ReflectMethod(name = "asInterface", value = IBinder.class)
        private static InstanceFetcher asInterfaceMethod;

        public static Object asInterface(IBinder binder) {
            if (asInterfaceMethod != null) {
                return asInterfaceMethod.call(new Object[]{binder});
            }
            return null;
        }
    }

    public static ActivityManager.RecentTaskInfo getRecentTaskInfo(Object target) {
        MethodHandleWrapper method = getTaskInfoMethod;
        if (method != null) {
            return (ActivityManager.RecentTaskInfo) method.invoke(target, ArrayConstants.EMPTY_ARGS);
        }
        return null;
    }
}
