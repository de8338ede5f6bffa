package app.api

/**
 * All three ids are required non-null strings; none has a default value.
 */
data class ActivityRewardsGetReq(
        val reqId: String,
        val userId: String,
        val activityId: String,
)
