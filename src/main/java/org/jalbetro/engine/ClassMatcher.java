/*
 * Keeps a class looked up once, when this class loads, through ClassLoaderAccess, and tests
 * whether a given class is exactly that one.
 */
package org.jalbetro.engine;

public class ClassMatcher {
    public static final String CLASS_NAME = Resources2.decode("", "");
    public static Class clazz = ClassLoaderAccess.findClass(ClassMatcher.class, Resources2.decode("", ""));

    public static boolean isTargetClass(Class clazz) {
        Class clazz2 = ClassMatcher.clazz;
        // False whenever the lookup found nothing, and a null argument never matches.
        return clazz2 != null && clazz == clazz2;
    }
}
