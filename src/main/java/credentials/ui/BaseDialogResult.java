/*
 * Reflection handles for android.credentials.ui.BaseDialogResult: a static addToBundle method and
 * a constructor.
 */
package credentials.ui;

import android.os.Bundle;
import android.os.IBinder;

public class BaseDialogResult {

    public static Class clazz = mirror.RefClass.load(BaseDialogResult.class, "android.credentials.ui.BaseDialogResult");

    /**
     * The first parameter type is given by its class name string instead of a Class literal; the
     * second is a Bundle.
     */
    @mirror.MethodParamSpecs(name = "addToBundle", value = {
        @mirror.ParamSpec(type = 1, strings = "android.credentials.ui.BaseDialogResult"),
        @mirror.ParamSpec(classes = Bundle.class)
    })
    public static mirror.RefStaticMethod addToBundleMethod;

    /**
     * The empty name together with the RefConstructor type picks a constructor, here the one
     * taking a single IBinder.
     */
    @mirror.MethodParams(name = "", value = IBinder.class)
    public static mirror.RefConstructor bindableGetter;
}
