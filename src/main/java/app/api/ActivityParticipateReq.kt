package app.api

/**
 * Names both the user and the activity, but sends no tokenStr or deviceId.
 */
data class ActivityParticipateReq(
    val reqId: String,
    val userId: String,
    val activityId: String
)
