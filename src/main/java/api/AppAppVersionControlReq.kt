package api

/**
 * deviceId and installPkg are required non-null strings with no fallback defaults.
 */
data class AppAppVersionControlReq(
        val reqId: String,
        val deviceId: String,
        val installPkg: String,
)
