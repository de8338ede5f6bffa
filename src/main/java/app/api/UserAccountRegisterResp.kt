package app.api

/**
 * msg stays private and is reachable only through getLabel(), but the generated equals, hashCode
 * and toString still include it.
 */
data class UserAccountRegisterResp(
    val respId: String,
    private val code: Int,
    private val msg: String,
    val result: String,
) : ItemDescriptor {
    override fun getCode() = code
    override fun getLabel() = msg
}
