/*
 * Reflection handles for android.credentials.ui.ProviderPendingIntentResponse: the class and a
 * constructor taking an int and an Intent.
 */
package credentials.ui;

import android.content.Intent;

public class ProviderPendingIntentResponse {

    public static Class clazz = mirror.RefClass.load(ProviderPendingIntentResponse.class, "android.credentials.ui.ProviderPendingIntentResponse");

    @mirror.MethodParams(name = "", value = {int.class, Intent.class})
    public static mirror.RefConstructor constructorHandle;

}
