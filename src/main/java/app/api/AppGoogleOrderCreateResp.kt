/*
 * Response for creating an order; code and msg are read through getCode and getLabel, and only
 * result is public.
 */
package app.api

data class AppGoogleOrderCreateResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    val result: Result
) : ItemDescriptor {
    override fun getCode(): Int {
        return code
    }

    override fun getLabel(): String {
        return msg
    }

    /**
     * The new order id, returned with the sku it was created for.
     */
    data class Result(
        val orderId: String,
        val sku: String
    )
}
