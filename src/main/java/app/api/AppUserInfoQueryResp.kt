package app.api

import model.Timestamp2

/**
 * Unlike AppActivitiesQueryResp, result here is a single object, not a list.
 */
data class AppUserInfoQueryResp(
    val respId: String,
    override val code: Int,
    private val msg: String,
    val result: Result
) : ItemDescriptor {

    data class Result(
        val nickname: String,
        val vipLevel: Int,
        val vipExpireDate: Timestamp2,
        val userState: Int,
    )

    override fun getLabel() = msg
}
