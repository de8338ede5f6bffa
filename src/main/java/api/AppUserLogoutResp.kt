package api

data class AppUserLogoutResp(
        val respId: String,
        override val  code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    /**
     * result is a plain String here, unlike responses with a nested Result type.
     */
    override val label: String get() = msg
}
