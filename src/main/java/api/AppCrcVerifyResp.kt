package api

data class AppCrcVerifyResp(val respId: String,
                            override val  code: Int,
                            val msg: String,
                            val result: Boolean,
) : ItemDescriptor {

    /**
     * result is a bare Boolean; label still returns msg, not the outcome.
     */
    override val label: String get() = msg
}
