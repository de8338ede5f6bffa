/*
 * Response for redeeming a code; result is a bare Boolean, and getCode and getLabel return code
 * and msg.
 */
package app.api

data class AppRedeemCodeConsumeResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    val result: Boolean
) : ItemDescriptor {
    override fun getCode(): Int {
        return code
    }

    override fun getLabel(): String {
        return msg
    }

}
