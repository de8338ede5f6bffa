package app.api

data class CrcVerifyResp(val respId: String,
                            private val code: Int,
                            val msg: String,
                            val result: Boolean,
) : ItemDescriptor {

    /**
     * result is a bare Boolean; label still returns msg, not the outcome.
     */
    override fun getCode() = code
    override fun getLabel() = msg
}
