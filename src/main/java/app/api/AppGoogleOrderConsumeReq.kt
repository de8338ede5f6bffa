/*
 * Request payload naming the purchase to consume by user, order, package, sku and purchase token.
 */
package app.api

data class AppGoogleOrderConsumeReq(
    val reqId: String,
    val userId: String,
    val orderId: String,
    val packageName: String,
    val sku: String,
    val purchaseToken: String,
)
