/*
 * Response listing popular apps; its status code and message are read through getCode and
 * getLabel.
 */
package app.api

data class AppPopularAppListResp(
    private val respId: String,
    private val code: Int,
    private val msg: String,
    val resultList: ResultList,
): ItemDescriptor {
    override fun getCode(): Int {
        return code
    }

    override fun getLabel(): String {
        return msg
    }

    /**
     * Nested wrapper: entries are reached as resultList.result, and each holds one package name.
     */
    data class ResultList(val result: List<Result>)
    data class Result(val pkgName: String)
}
