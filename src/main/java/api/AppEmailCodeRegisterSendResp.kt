package api

/**
 * Same shape as the logout and reset-password responses: result is a plain String.
 */
data class AppEmailCodeRegisterSendResp(
        val respId: String,
        override val  code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    override val label: String get() = msg
}
