package api

data class AppActivityRewardsGetResp(
        val respId: String,
        override val  code: Int,
        val msg: String,
        val result: Result,
) : ItemDescriptor {

    override val label: String get() = msg

    /**
     * The two flags are separate values; nothing here ties one to the other.
     */
    data class Result(
            val taskFinishedStatus: Boolean,
            val rewardsReceiveStatus: Boolean,
    )
}
