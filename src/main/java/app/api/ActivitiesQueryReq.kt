package app.api

/**
 * Carries only reqId and userId, with no tokenStr or deviceId, unlike UserInfoQueryReq.
 */
data class ActivitiesQueryReq(
    val reqId: String,
    val userId: String,
)
