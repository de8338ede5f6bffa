/*
 * Reaches hidden platform native-library helper methods and fields through reflective handles that
 * annotations describe, both in the outer class and in the nested NativeLibraryHandles. Every
 * wrapper checks its handle first. When the handle is unbound it returns a fixed fallback instead
 * of failing: -115 for the int methods, null for create, and false for the flag readers. create
 * yields the object that copyNativeBinaries and findSupportedAbi take as their first argument,
 * matching the Handle type named in their annotations.
 */
package org.jalbetro.engine;

import java.io.File;

public class NativeLibraryHelperMirror {
    public static final String CLASS_NAME = Resources2.decode("", "");
    public static Class clazz = ClassLoaderAccess.findClass(NativeLibraryHelperMirror.class, Resources2.decode("", ""));
    /**
     * The first parameter type is named by a class-name string, the others by Class literals.
     */
    @ReflectMethodByParams(name = "copyNativeBinaries", value = {@ParamSpec(strings = "com.android.internal.content.NativeLibraryHelper$Handle", type = 1), @ParamSpec(classes = {File.class, String.class})})
    public static InstanceFetcher copyNativeBinariesHandle;
    @ReflectMethodByParams(name = "findSupportedAbi", value = {@ParamSpec(strings = "com.android.internal.content.NativeLibraryHelper$Handle", type = 1), @ParamSpec(classes = {String[].class})})
    public static InstanceFetcher findSupportedAbiHandle;

    public static int copyNativeBinaries(Object handle, File sharedLibraryDir,
            String abiOverride) {
        InstanceFetcher instanceFetcher = copyNativeBinariesHandle;
        if (instanceFetcher != null) {
            // Arguments go in the order the annotation lists the parameter types, and the boxed
            // Integer result is unboxed.
            return ((Integer) instanceFetcher.call(new Object[]{handle, sharedLibraryDir, abiOverride})).intValue();
        }
        return -115;
    }

    public static int findSupportedAbi(Object handle, String[] supportedAbis) {
        InstanceFetcher instanceFetcher = findSupportedAbiHandle;
        if (instanceFetcher != null) {
            return ((Integer) instanceFetcher.call(new Object[]{handle, supportedAbis})).intValue();
        }
        return -115;
    }

    /**
     * Binds a factory and two boolean fields on the handle class, so callers can build a handle
     * from a File and then query it.
     */
    public static class NativeLibraryHandles {
        public static final String CLASS_NAME = Resources2.decode("", "");
        public static Class clazz = ClassLoaderAccess.findClass(NativeLibraryHandles.class, Resources2.decode("", ""));
        @ReflectField(name = "extractNativeLibs")
        public static BooleanInvoker extractNativeLibsHandle;
        @ReflectField(name = "multiArch")
        public static BooleanInvoker multiArchHandle;
        @ReflectMethod(name = "create", value = File.class)
        public static InstanceFetcher createHandle;

        public static Object create(File file) {
            InstanceFetcher instanceFetcher = createHandle;
            if (instanceFetcher != null) {
                return instanceFetcher.call(new Object[]{file});
            }
            return null;
        }

        public static boolean shouldExtractNativeLibs(Object handle) {
            BooleanInvoker booleanInvoker = extractNativeLibsHandle;
            if (booleanInvoker != null) {
                // Reads the named boolean field from the given handle object; the invoker returns
                // it boxed and it is unboxed here.
                return ((Boolean) booleanInvoker.get(handle)).booleanValue();
            }
            return false;
        }

        public static boolean isMultiArch(Object obj) {
            BooleanInvoker booleanInvoker = multiArchHandle;
            if (booleanInvoker != null) {
                return ((Boolean) booleanInvoker.get(obj)).booleanValue();
            }
            return false;
        }
    }
}
