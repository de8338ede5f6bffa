package app.api

/**
 * The heartbeat token query: the key, the refresh token and the token.
 */
data class ContactsQueryReq(
    val sourceId: String,
    val streamId: String,
    val sdpBody: String,
)
