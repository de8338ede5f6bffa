package app.api

/**
 * crcId is a Long, unlike the other ids, which are all strings.
 */
data class CrcVerifyReq(
        val reqId: String,
        val crcId: Long,
        val appVersion: String,
        val engineVersion: String,
        val deviceId: String,
        val userInfoStr: String,
        val installPkg: String,
)
