/*
 * Provides two fixed keyword lists built once with listOf: crash-related words and permission or
 * login words. The getters return the same list instances on every call.
 */
package feedback;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class KeywordLists {

    private static final List<String> permissionKeywords = CollectionsKt.listOf("suite", "google", "permission", "login");

    private static final List<String> crashKeywords = CollectionsKt.listOf("crash", "flash", "start", "launch", "problem", "issue");

    public static List<String> getCrashKeywords() {
        return crashKeywords;
    }

    public static List<String> getPermissionKeywords() {
        return permissionKeywords;
    }
}
