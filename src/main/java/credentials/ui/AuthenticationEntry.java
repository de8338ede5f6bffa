/*
 * Reflection handles for android.credentials.ui.AuthenticationEntry. clazz is what RefClass.load
 * returns for that name, and each annotated field names a no-argument getter: key, subkey, slice,
 * status and framework extras intent. Entry has the same set of getters without getStatus.
 */
package credentials.ui;

public class AuthenticationEntry {

    public static Class clazz = mirror.RefClass.load(AuthenticationEntry.class, "android.credentials.ui.AuthenticationEntry");

    @mirror.MethodParams(name = "getKey", value = {})
    public static mirror.RefMethod keyGetter;

    @mirror.MethodParams(name = "getSubkey", value = {})
    public static mirror.RefMethod subkeyGetter;

    @mirror.MethodParams(name = "getSlice", value = {})
    public static mirror.RefMethod sliceGetter;

    @mirror.MethodParams(name = "getStatus", value = {})
    public static mirror.RefMethod statusGetter;

    @mirror.MethodParams(name = "getFrameworkExtrasIntent", value = {})
    public static mirror.RefMethod frameworkExtrasIntentGetter;
}
