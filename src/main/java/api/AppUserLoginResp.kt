package api

import datetime.Timestamp2

/**
 * label reads msg through a getter, so equals, hashCode and copy ignore it.
 */
data class AppUserLoginResp(
        val respId: String,
        val result: Result,
        override val  code: Int,
        val msg: String,
) : ItemDescriptor {

    override val label: String get() = msg

    data class Result(
            val userId: String,
            val vipLevel: Int,
            val vipExpireDate: Timestamp2,
            val tokenStr: String,
    )
}
