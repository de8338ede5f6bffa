package api

/**
 * All three ids are required non-null strings; none has a default value.
 */
data class AppActivityRewardsGetReq(
        val reqId: String,
        val userId: String,
        val activityId: String,
)
