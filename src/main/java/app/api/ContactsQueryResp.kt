package app.api

/**
 * The heartbeat token reply; result.tagId tells whether the token is still valid.
 */
data class ContactsQueryResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    val result: AppTagResult,
) : ItemDescriptor {

    override fun getCode() = code
    override fun getLabel() = msg

    data class AppTagResult(val tagId: Boolean)
}
