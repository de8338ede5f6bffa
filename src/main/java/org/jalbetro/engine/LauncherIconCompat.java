/*
 * Wraps hidden ActivityManager members and its nested task classes through handles bound by
 * reflection when each class loads. Each wrapper reads its handle once. When the handle is null,
 * the wrapper does nothing, returns null, or, for the task info setters, falls back to
 * TaskInfoFields. getLauncherLargeIconSize first asks a hidden method; if that yields nothing or
 * zero, it derives a size from the standard app icon dimension and the screen density.
 */
package org.jalbetro.engine;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.os.IBinder;
import android.os.Parcelable;

public class LauncherIconCompat {

    public static Class clazz = Reflections.bind(LauncherIconCompat.class, ActivityManager.class);

    @ReflectMethod(name = "getLauncherLargeIconSizeInner", value = Context.class)
    private static InstanceFetcher launcherIconSizeMethod;

    public static class TaskDescriptionCompat {

        public static final String decodedString = Resources2.decode("", "");
        public static Class taskDescriptionClass = Reflections.bindByName(TaskDescriptionCompat.class, Resources2.decode("", ""));

        @ReflectMethod(name = "setIcon", value = Icon.class)
        private static MethodHandleWrapper setIconMethod;

        @ReflectMethod(name = "setIconFilename", value = String.class)
        private static MethodHandleWrapper setIconFilenameMethod;

        @ReflectMethod(name = "setLabel", value = String.class)
        private static MethodHandleWrapper setLabelMethod;

        // 设置IconFilename
        public static void setIconFilename(ActivityManager.TaskDescription taskDescription, String str) {
            // A null handle means the setter was not bound, so the call is silently skipped;
            // setLabel and setIcon follow the same rule.
            MethodHandleWrapper methodHandleWrapper = setIconFilenameMethod;
            if (methodHandleWrapper != null) {
                methodHandleWrapper.invoke(taskDescription, new Object[]{str});
            }
        }

        // 设置Label
        public static void setLabel(ActivityManager.TaskDescription taskDescription, String str) {
            MethodHandleWrapper methodHandleWrapper = setLabelMethod;
            if (methodHandleWrapper != null) {
                methodHandleWrapper.invoke(taskDescription, new Object[]{str});
            }
        }

        // 设置Icon
        public static void setIcon(ActivityManager.TaskDescription taskDescription, Icon icon) {
            MethodHandleWrapper methodHandleWrapper = setIconMethod;
            if (methodHandleWrapper != null) {
                methodHandleWrapper.invoke(taskDescription, new Object[]{icon});
            }
        }
    }

    public static int getLauncherLargeIconSize(Context context) {
        InstanceFetcher instanceFetcher = launcherIconSizeMethod;
        int intValue = 0;
        if (instanceFetcher != null) {
            // A null result, a zero result or an unbound handle all leave intValue at 0 and fall
            // through to the computed size.
            Integer num = (Integer) instanceFetcher.invoke(new Object[]{context});
            if (num != null) {
                intValue = num.intValue();
            }
        }
        if (intValue == 0) {
            Resources resources = context.getResources();
            intValue = resources.getDimensionPixelSize(android.R.dimen.app_icon_size);
            // Screens under 600dp smallest width use the plain app icon size, unscaled.
            if (resources.getConfiguration().smallestScreenWidthDp < 600) {
                return intValue;
            }
            // Larger screens scale the icon to the next density bucket with integer division. For
            // example, 48px at 240 dpi gives 48*320/240 = 64, and 50px at 120 dpi gives 8000/120 =
            // 66 after truncation. Density 213 uses the same 320/240 ratio as 240.
            int density = resources.getDisplayMetrics().densityDpi;
            if (density == 120) {
                return (intValue * 160) / 120;
            }
            if (density == 160) {
                return (intValue * 240) / 160;
            }
            if (density == 213) {
                return (intValue * 320) / 240;
            }
            if (density == 240) {
                return (intValue * 320) / 240;
            }
            if (density == 320) {
                return (intValue * 480) / 320;
            }
            // Any density not listed scales by 1.5 with rounding, so 48px becomes (int)(72 + 0.5)
            // = 72.
            if (density != 480) {
                return (int) ((intValue * 1.5f) + 0.5f);
            }
            return (intValue * 640) / 480;
        }
        return intValue;
    }

    public static class ParcelableFactory {

        public static final String decodedString = Resources2.decode("", "");
        public static Class parcelableClass = Reflections.bindByName(ParcelableFactory.class, Resources2.decode("", ""));

        @ReflectMethod(name = "", value = {String.class, int.class, boolean.class, int.class})
        public static IntentHandler createParcelableMethod;

        // 创建Parcelable对象
        public static Parcelable createParcelable(String str, int intArg, boolean flag, int intArg2) {
            // Builds the object through the bound handle's newInstance with the arguments boxed in
            // order; returns null when nothing was bound.
            IntentHandler intentHandler = createParcelableMethod;
            if (intentHandler != null) {
                return (Parcelable) intentHandler.newInstance(new Object[]{str, intArg, flag, intArg2});
            }
            return null;
        }
    }

    public static class RunningTaskInfoCompat {

        public static Class clazz = Reflections.bind(RunningTaskInfoCompat.class, ActivityManager.RunningTaskInfo.class);

        @ReflectField(name = "realActivity")
        private static BooleanInvoker realActivityField;

        // 设置真实的Activity
        public static void setRealActivity(Object obj, ComponentName componentName) {
            // Without a bound field handle, the value is written through TaskInfoFields instead.
            BooleanInvoker booleanInvoker = realActivityField;
            if (booleanInvoker != null) {
                booleanInvoker.set(obj, componentName);
            } else {
                TaskInfoFields.setRealActivity(obj, componentName);
            }
        }
    }

    public static class RecentTaskInfoCompat {

        public static Class clazz = Reflections.bind(RecentTaskInfoCompat.class, ActivityManager.RecentTaskInfo.class);

        @ReflectField(name = "realActivity")
        private static BooleanInvoker realActivityField;

        @ReflectField(name = "topActivityInfo")
        private static BooleanInvoker topActivityInfoField;

        // 设置真实的Activity
        public static void setRealActivity(Object obj, ComponentName componentName) {
            BooleanInvoker booleanInvoker = realActivityField;
            if (booleanInvoker != null) {
                booleanInvoker.set(obj, componentName);
            } else {
                TaskInfoFields.setRealActivity(obj, componentName);
            }
        }

        // 设置顶部Activity信息
        public static void setTopActivityInfo(Object obj, ActivityInfo activityInfo) {
            // topActivityInfo uses the same fallback to TaskInfoFields when its field handle is
            // unbound.
            BooleanInvoker booleanInvoker = topActivityInfoField;
            if (booleanInvoker != null) {
                booleanInvoker.set(obj, activityInfo);
            } else {
                TaskInfoFields.setTopActivityInfo(obj, activityInfo);
            }
        }
    }

    public static class AppTaskCompat {

        public static Class clazz = Reflections.bind(AppTaskCompat.class, ActivityManager.AppTask.class);

        @ReflectMethodParams(name = "", value = {@ReflectParam(type = 1, strings = "android.app.IAppTask")})
        private static IntentHandler appTaskMethod;

        // 获取AppTask对象
        public static ActivityManager.AppTask getAppTask(IBinder iBinder) {
            IntentHandler intentHandler = appTaskMethod;
            if (intentHandler != null) {
                // The raw binder is first converted to the interface type by
                // ActivityManagerHelper.BinderHelper before being passed to the bound handle; with
                // no handle the result is null.
                return (ActivityManager.AppTask) intentHandler.newInstance(new Object[]{ActivityManagerHelper.BinderHelper.asInterface(iBinder)});
            }
            return null;
        }
    }
}
