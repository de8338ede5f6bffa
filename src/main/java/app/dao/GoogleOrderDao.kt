package app.dao

import app.info.GoogleOrderEntity

interface GoogleOrderDao {
    suspend fun insert(order: GoogleOrderEntity)

    suspend fun updateConsumeState(orderId: String, consumeState: Int, purchaseToken: String)

    suspend fun findByOrderId(orderId: String): GoogleOrderEntity?
}
