package blocklist

/** Host packages the installed-apps list never offers for a space: the system's own installer and settings. */
fun excludedPackages(): Set<String> = setOf(
    "com.android.settings",
    "com.android.packageinstaller",
    "com.google.android.packageinstaller",
)
