/*
 * Reflection helpers that return null instead of throwing when a lookup fails. ReflectedMethod
 * resolves a declared method once, from a Class or a class name, and makes it accessible. It then
 * offers two ways to call it: one that returns null on any exception, and one that rethrows the
 * original throwable unchecked.
 */
package app.util2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ReflectUtils {
    /**
     * Class.getConstructor finds only public constructors; any failure gives null.
     */
    public static <T> Constructor<T> getConstructorOrNull(Class<T> target, Class<?>[] paramTypes) {
        if (target == null)
            return null;

        try {
            return target.getConstructor(paramTypes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getDeclaredMethod finds methods of any access declared on target itself, but not inherited
     * ones; a missing method gives null.
     */
    public static Method getDeclaredMethodOrNull(Class<?> target, boolean isStatic, String invokeMethod, Class<?>[] paramTypes) {
        if (target == null || invokeMethod == null)
            return null;

        try {
            return target.getDeclaredMethod(invokeMethod, paramTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    public static class ReflectedMethod {
        public Method method;

        /**
         * The lookup happens once here; setAccessible lets later invoke calls reach non-public
         * methods, and method stays null if the lookup fails.
         */
        public ReflectedMethod(Class<?> clazz, boolean isStatic, String methodStripName, Class<?>[] params) {
            this.method = ReflectUtils.getDeclaredMethodOrNull(clazz, isStatic, methodStripName, params);
            if (this.method != null) {
                this.method.setAccessible(true);
            }
        }

        /**
         * A Class.forName failure is swallowed and leaves method null, which isValid reports.
         */
        public ReflectedMethod(String className, boolean isStatic, String methodStripName, Class<?>[] params) {
            try {
                this.method = ReflectUtils.getDeclaredMethodOrNull(Class.forName(className), isStatic, methodStripName, params);
            } catch (Exception ignored) {
            }
            if (this.method != null) {
                this.method.setAccessible(true);
            }
        }

        /**
         * Returns null for any Exception: a null method (through NullPointerException), bad
         * arguments, or an exception thrown by the target. A null result is therefore not always
         * the method's own return value.
         */
        public Object invokeSafely(Object receiver, Object... args) {
            try {
                return this.method.invoke(receiver, args);
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Rethrows whatever invoke threw, without a further wrapper; exceptions from the target
         * method itself arrive inside InvocationTargetException, as invoke delivers them.
         */
        public Object invokeOrThrow(Object receiver, Object... args) {
            try {
                return this.method.invoke(receiver, args);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        public boolean isValid() {
            return this.method != null;
        }

        /**
         * The cast to T is erased at runtime, so checked throwables escape without a throws
         * clause; the RuntimeException return type only lets callers write throw in front of the
         * call.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
