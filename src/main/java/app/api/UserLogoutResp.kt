package app.api

data class UserLogoutResp(
        val respId: String,
        private val code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    /**
     * result is a plain String here, unlike responses with a nested Result type.
     */
    override fun getCode() = code
    override fun getLabel() = msg
}
