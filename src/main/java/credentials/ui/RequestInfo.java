/*
 * Reflection handles for android.credentials.ui.RequestInfo. The class's static String constants
 * are read through private field handles, each exposed by a public accessor. Its instance getters
 * are public method handles that take no arguments.
 */
package credentials.ui;

public class RequestInfo {

    public static Class clazz = mirror.RefClass.load(RequestInfo.class, "android.credentials.ui.RequestInfo");

    /**
     * Each of these static field handles is bound by the field name given in its annotation. It
     * stays private so callers go through the accessor and its null check.
     */
    @mirror.FieldName(name = "EXTRA_REQUEST_INFO")
    private static mirror.RefStaticField extraRequestInfoField;

    /**
     * Returns null while the handle field is null; otherwise it reads the static field and casts
     * the value to String. The other four accessors below follow this same pattern.
     */
    public static String extraRequestInfo(){
        return extraRequestInfoField != null ? (String) extraRequestInfoField.get() : null;
    }

    @mirror.FieldName(name = "TYPE_CREATE")
    private static mirror.RefStaticField typeCreateField;

    public static String typeCreate(){
        return typeCreateField != null ? (String) typeCreateField.get() : null;
    }

    @mirror.FieldName(name = "TYPE_GET")
    private static mirror.RefStaticField typeGetField;

    public static String typeGet(){
        return typeGetField != null ? (String) typeGetField.get() : null;
    }

    @mirror.FieldName(name = "TYPE_GET_VIA_REGISTRY")
    private static mirror.RefStaticField typeGetViaRegistryField;

    public static String typeGetViaRegistry(){
        return typeGetViaRegistryField != null ? (String) typeGetViaRegistryField.get() : null;
    }

    @mirror.FieldName(name = "TYPE_UNDEFINED")
    private static mirror.RefStaticField typeUndefinedField;

    public static String typeUndefined(){
        return typeUndefinedField != null ? (String) typeUndefinedField.get() : null;
    }

    /**
     * The instance getters below cover the override permission flag, type, token, app package
     * name, the create and get requests, and the default provider ids.
     */
    @mirror.MethodParams(name = "hasPermissionToOverrideDefault", value = {})
    public static mirror.RefMethod hasPermissionToOverrideDefaultGetter;

    @mirror.MethodParams(name = "getType", value = {})
    public static mirror.RefMethod typeGetter;

    @mirror.MethodParams(name = "getToken", value = {})
    public static mirror.RefMethod tokenGetter;

    @mirror.MethodParams(name = "getAppPackageName", value = {})
    public static mirror.RefMethod appPackageNameGetter;

    @mirror.MethodParams(name = "getCreateCredentialRequest", value = {})
    public static mirror.RefMethod createCredentialRequestGetter;

    @mirror.MethodParams(name = "getGetCredentialRequest", value = {})
    public static mirror.RefMethod getCredentialRequestGetter;

    @mirror.MethodParams(name = "getDefaultProviderIds", value = {})
    public static mirror.RefMethod defaultProviderIdsGetter;

}
