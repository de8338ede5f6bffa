package app.api

data class ActivityRewardsGetResp(
        val respId: String,
        private val code: Int,
        val msg: String,
        val result: Result,
) : ItemDescriptor {

    override fun getCode() = code
    override fun getLabel() = msg

    /**
     * The two flags are separate values; nothing here ties one to the other.
     */
    data class Result(
            val taskFinishedStatus: Boolean,
            val rewardsReceiveStatus: Boolean,
    )
}
