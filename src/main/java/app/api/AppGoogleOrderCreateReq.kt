/*
 * Request payload asking to create an order for one sku of a package for a user.
 */
package app.api

data class AppGoogleOrderCreateReq(
    val reqId: String,
    val userId: String,
    val packageName: String,
    val sku: String
)
