/*
 * Reflection handles for android.credentials.ui.GetCredentialProviderData, with no-argument
 * getters for the remote entry, authentication entries, action chips and credential entries.
 */
package credentials.ui;

public class GetCredentialProviderData {

    public static Class clazz = mirror.RefClass.load(GetCredentialProviderData.class, "android.credentials.ui.GetCredentialProviderData");

    @mirror.MethodParams(name = "getRemoteEntry", value = {})
    public static mirror.RefMethod remoteEntryGetter;

    @mirror.MethodParams(name = "getAuthenticationEntries", value = {})
    public static mirror.RefMethod authenticationEntriesGetter;

    @mirror.MethodParams(name = "getActionChips", value = {})
    public static mirror.RefMethod actionChipsGetter;

    @mirror.MethodParams(name = "getCredentialEntries", value = {})
    public static mirror.RefMethod credentialEntriesGetter;
}
