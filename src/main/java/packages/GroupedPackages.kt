package packages

/** Google's services, which a space holds only together: removing one removes the group. */
fun groupedPackages() = listOf("com.google.android.gms", "com.google.android.gsf", "com.android.vending")
