package app.api

/**
 * deviceId and installPkg are required non-null strings with no fallback defaults.
 */
data class AppVersionControlReq(
        val reqId: String,
        val deviceId: String,
        val installPkg: String,
)
