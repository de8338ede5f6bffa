package app.api

import kotlinx.datetime.Instant as Timestamp2

/**
 * Unlike ActivitiesQueryResp, result here is a single object, not a list.
 */
data class UserInfoQueryResp(
    val respId: String,
    private val code: Int,
    private val msg: String,
    val result: Result
) : ItemDescriptor {

    data class Result(
        val nickname: String,
        val vipLevel: Int,
        val vipExpireDate: Timestamp2,
        val userState: Int,
    )

    override fun getCode() = code
    override fun getLabel() = msg
}
