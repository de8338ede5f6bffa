package app.api

data class AppVersionControlResp(
        val respId: String,
        private val code: Int,
        val msg: String,
        val result: Result,
) : ItemDescriptor {

    override fun getCode() = code
    override fun getLabel() = msg

    /**
     * versionCode is a String, so comparing versions numerically needs explicit parsing first.
     */
    data class Result(
            val versionCode: String,
            val installPkg: String,
            val force: Boolean,
            val installLink: String,
            val content: String,
    )
}
