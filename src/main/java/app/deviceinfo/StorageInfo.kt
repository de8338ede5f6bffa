package app.deviceinfo

/** An app's storage in its space, in bytes, as the engine measures it (op 21). */
data class StorageInfo(
    val installDir: Long,
    val dataDir: Long,
    val cacheDir: Long,
    val extPrivDir: Long,
    val extMediaDir: Long,
    val extObbDir: Long,
) {
    fun totalBytes() = installDir + dataDir + cacheDir + extPrivDir + extMediaDir + extObbDir
}
