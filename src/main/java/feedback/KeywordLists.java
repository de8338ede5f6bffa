package feedback;

import java.util.List;

import kotlin.collections.f0_2;

/**
 * Fixed keyword lists built once; each getter returns the same list on every call.
 */
public abstract class KeywordLists {

    private static final List<String> permissionKeywords = f0_2.O("suite", "google", "permission", "login");

    private static final List<String> crashKeywords = f0_2.O("crash", "flash", "start", "launch", "problem", "issue");

    public static List getCrashKeywords() {
        return crashKeywords;
    }

    public static List getPermissionKeywords() {
        return permissionKeywords;
    }
}
