package api

data class AppUserResetPwdResp(
        val respId: String,
        override val  code: Int,
        val msg: String,
        val result: String,
) : ItemDescriptor {

    /**
     * label is a body getter over msg, so toString and equals leave it out.
     */
    override val label: String get() = msg
}
