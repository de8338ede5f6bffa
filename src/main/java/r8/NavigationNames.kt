package r8

// The Compose-compiler output names the navigation classes by their R8 names; these are the
// real androidx.navigation classes under those names.
typealias j1_2 = androidx.navigation.NavGraphBuilder
typealias m1_2 = androidx.navigation.NavController
typealias o1_2 = androidx.navigation.NavOptions
typealias z_2 = androidx.navigation.NavBackStackEntry
