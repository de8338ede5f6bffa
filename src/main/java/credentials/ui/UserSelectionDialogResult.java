/*
 * Reflection handles for android.credentials.ui.UserSelectionDialogResult: a static addToBundle
 * method and a constructor.
 */
package credentials.ui;

import android.os.Bundle;
import android.os.IBinder;

public class UserSelectionDialogResult {

    public static Class clazz = mirror.RefClass.load(UserSelectionDialogResult.class, "android.credentials.ui.UserSelectionDialogResult");

    /**
     * The first parameter is named by its class name string instead of a Class literal; the second
     * is a Bundle.
     */
    @mirror.MethodParamSpecs(name = "addToBundle", value = {
        @mirror.ParamSpec(type = 1, strings = "android.credentials.ui.UserSelectionDialogResult"),
        @mirror.ParamSpec(classes = Bundle.class)
    })
    public static mirror.RefStaticMethod addToBundleMethod;

    /**
     * Constructor parameters in order: an IBinder, three Strings, then a
     * ProviderPendingIntentResponse named by its class name string.
     */
    @mirror.MethodParamSpecs(name = "", value = {
        @mirror.ParamSpec(classes = {IBinder.class, String.class, String.class, String.class}),
        @mirror.ParamSpec(type = 1, strings = "android.credentials.ui.ProviderPendingIntentResponse")
    })
    public static mirror.RefConstructor constructorHandle;

}
