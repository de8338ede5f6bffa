/*
 * Reflection handles for android.credentials.ui.Entry: the class, plus no-argument getters for
 * key, subkey, slice and framework extras intent.
 */
package credentials.ui;

public class Entry {

    public static Class clazz = mirror.RefClass.load(Entry.class, "android.credentials.ui.Entry");

    @mirror.MethodParams(name = "getKey", value = {})
    public static mirror.RefMethod keyGetter;

    @mirror.MethodParams(name = "getSubkey", value = {})
    public static mirror.RefMethod subkeyGetter;

    @mirror.MethodParams(name = "getSlice", value = {})
    public static mirror.RefMethod sliceGetter;

    @mirror.MethodParams(name = "getFrameworkExtrasIntent", value = {})
    public static mirror.RefMethod frameworkExtrasIntentGetter;
}
