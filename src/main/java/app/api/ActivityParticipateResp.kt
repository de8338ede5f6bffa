package app.api

import kotlinx.datetime.Instant as Timestamp2

data class ActivityParticipateResp(
    val respId: String,
    private val code: Int,
    private val msg: String,
    val result: Result,
) : ItemDescriptor {
    /**
     * Holds the same fields as ActivitiesQueryResp.ActivityItem, except imgUrl and hasJoin.
     */
    data class Result(
        val activityId: String,
        val activityTaskSubject: String,
        val activityTaskInfo: String,
        val rewardsVipLevel: Int,
        val rewardsVipDaysCount: Int,
        val startDate: Timestamp2,
        val endDate: Timestamp2
    )

    override fun getCode() = code
    override fun getLabel() = msg
}
