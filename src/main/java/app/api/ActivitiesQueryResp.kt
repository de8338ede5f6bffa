package app.api

import kotlinx.datetime.Instant as Timestamp2

/**
 * The list sits one level down, under resultList.result, not directly on the response.
 */
data class ActivitiesQueryResp(
    val respId: String,
    private val code: Int,
    private val msg: String,
    val resultList: ResultList,
) : ItemDescriptor {
    data class ResultList(
        val result: List<ActivityItem>
    )

    /**
     * hasJoin is the only field with a default. It is false when the constructor omits it.
     */
    data class ActivityItem(
        val activityId: String,
        val hasJoin: Boolean = false,
        val activityTaskSubject: String,
        val activityTaskInfo: String,
        val imgUrl: String,
        val rewardsVipLevel: Int,
        val rewardsVipDaysCount: Int,
        val startDate: Timestamp2,
        val endDate: Timestamp2
    )

    override fun getCode() = code
    override fun getLabel() = msg
}
