/*
 * Loads only the class handle for android.credentials.ui.DisabledProviderData; it declares no
 * member handles.
 */
package credentials.ui;

public class DisabledProviderData {

    public static Class clazz = mirror.RefClass.load(DisabledProviderData.class, "android.credentials.ui.DisabledProviderData");
}
