package app.api

import kotlinx.datetime.Instant as Timestamp2

/**
 * label reads msg through a getter, so equals, hashCode and copy ignore it.
 */
data class UserLoginResp(
        val respId: String,
        val result: Result,
        private val code: Int,
        val msg: String,
) : ItemDescriptor {

    override fun getCode() = code
    override fun getLabel() = msg

    data class Result(
            val userId: String,
            val vipLevel: Int,
            val vipExpireDate: Timestamp2,
            val tokenStr: String,
    )
}
