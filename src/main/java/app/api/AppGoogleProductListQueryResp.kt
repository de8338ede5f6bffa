/*
 * Response for the product list query; code and msg are private and exposed only through getCode
 * and getLabel.
 */
package app.api

data class AppGoogleProductListQueryResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    val resultList: ResultList
) : ItemDescriptor {
    override fun getCode(): Int {
        return code
    }

    override fun getLabel(): String {
        return msg
    }

    /**
     * Wraps the list, so each item is reached as resultList.result, one level down.
     */
    data class ResultList(
        val result: List<Result>
    )

    data class Result(val sku: String)
}
