package app.api

data class UserResetPwdResp(
        val respId: String,
        private val code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    /**
     * label is a body getter over msg, so toString and equals leave it out.
     */
    override fun getCode() = code
    override fun getLabel() = msg
}
