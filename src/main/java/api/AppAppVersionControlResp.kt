package api

data class AppAppVersionControlResp(
        val respId: String,
        override val  code: Int,
        val msg: String,
        val result: Result,
) : ItemDescriptor {

    override val label: String get() = msg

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
