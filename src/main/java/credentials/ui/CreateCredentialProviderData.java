/*
 * Reflection handles for android.credentials.ui.CreateCredentialProviderData, with no-argument
 * getters for the remote entry and the save entries.
 */
package credentials.ui;

public class CreateCredentialProviderData {

    public static Class clazz = mirror.RefClass.load(CreateCredentialProviderData.class, "android.credentials.ui.CreateCredentialProviderData");

    @mirror.MethodParams(name = "getRemoteEntry", value = {})
    public static mirror.RefMethod remoteEntryGetter;

    @mirror.MethodParams(name = "getSaveEntries", value = {})
    public static mirror.RefMethod saveEntriesGetter;
}
