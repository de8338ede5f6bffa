/*
 * Request payload for querying the product list, keyed by request id and user id.
 */
package app.api

data class AppGoogleProductListQueryReq(
    val reqId: String,
    val userId: String,
)
