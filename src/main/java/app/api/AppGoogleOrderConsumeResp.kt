/*
 * Response for consuming an order; code and msg are private and read only through getCode and
 * getLabel.
 */
package app.api

data class AppGoogleOrderConsumeResp(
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
     * Purchase and consumption states come back as integers, next to the productCashingStatus
     * flag.
     */
    data class Result(
        val purchaseState: Int,
        val consumptionState: Int,
        val productCashingStatus: Boolean
    )
}
