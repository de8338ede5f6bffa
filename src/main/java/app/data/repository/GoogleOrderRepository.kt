/*
 * Stores, updates and looks up purchase order entities by passing each call straight to the order
 * DAO, with no caching, mapping or checks of its own.
 */
package app.data.repository

import app.dao.GoogleOrderDao
import app.info.GoogleOrderEntity

class GoogleOrderRepository(
    private val googleOrderDao: GoogleOrderDao
) : GoogleOrderRepositoryApi {
    override suspend fun insertOrder(order: GoogleOrderEntity) {
        googleOrderDao.insert(order)
    }

    /**
     * The consume state and purchase token go to the DAO together in one call for the given order
     * id.
     */
    override suspend fun updateOrder(orderId: String, consumeState: Int, purchaseToken: String) {
        googleOrderDao.updateConsumeState(orderId, consumeState, purchaseToken)
    }

    override suspend fun findOrder(orderId: String): GoogleOrderEntity? =
        googleOrderDao.findByOrderId(orderId)
}
