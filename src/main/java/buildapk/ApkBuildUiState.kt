package buildapk

/** The steps of building a helper plugin APK, in order. */
sealed interface ApkBuildUiState {
    data object Preparing : ApkBuildUiState
    data object Compiling : ApkBuildUiState
    data object Signing : ApkBuildUiState
    data object Cleaning : ApkBuildUiState
}
