/*
 * Reflection handles for android.credentials.ui.ProviderData: the class and its flattened
 * component name getter.
 */
package credentials.ui;

public class ProviderData {

    public static Class clazz = mirror.RefClass.load(ProviderData.class, "android.credentials.ui.ProviderData");

    @mirror.MethodParams(name = "getProviderFlattenedComponentName", value = {})
    public static mirror.RefMethod flattenedComponentNameGetter;
}
