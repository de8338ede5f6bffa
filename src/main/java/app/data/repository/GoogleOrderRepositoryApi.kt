package app.data.repository

import app.info.GoogleOrderEntity

/** Play orders kept on the device (tb_google_order); GoogleOrderRepository fills it. */
interface GoogleOrderRepositoryApi {
    suspend fun insertOrder(order: GoogleOrderEntity)

    suspend fun updateOrder(orderId: String, consumeState: Int, purchaseToken: String)

    suspend fun findOrder(orderId: String): GoogleOrderEntity?
}
