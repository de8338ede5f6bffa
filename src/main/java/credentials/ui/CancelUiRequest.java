/*
 * Reflection handles for android.credentials.ui.CancelUiRequest, with no-argument getters for the
 * cancellation-UI flag, the app package name and the token.
 */
package credentials.ui;

public class CancelUiRequest {

    public static Class clazz = mirror.RefClass.load(CancelUiRequest.class, "android.credentials.ui.CancelUiRequest");

    @mirror.MethodParams(name = "shouldShowCancellationUi", value = {})
    public static mirror.RefMethod shouldShowCancellationUiGetter;

    @mirror.MethodParams(name = "getAppPackageName", value = {})
    public static mirror.RefMethod appPackageNameGetter;

    @mirror.MethodParams(name = "getToken", value = {})
    public static mirror.RefMethod tokenGetter;
}
