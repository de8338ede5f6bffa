package app.api

/**
 * Same shape as the logout and reset-password responses: result is a plain String.
 */
data class EmailCodeRegisterSendResp(
        val respId: String,
        private val code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    override fun getCode() = code
    override fun getLabel() = msg
}
