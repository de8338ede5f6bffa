package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key: the same uuid under two packageName values gives two separate rows.
 */
@Entity(tableName = "google_order", primaryKeys = ["uuid", "packageName"])
data class GoogleOrderEntity(
    val uuid: String,
    val packageName: String,

    @ColumnInfo(name = "google_order_sku") var sku: String,
    @ColumnInfo(name = "google_order_user_id") var userId: String,
    @ColumnInfo(name = "google_order_order_id") var orderId: String,
    @ColumnInfo(name = "google_order_purchase_token") var purchaseToken: String,
    @ColumnInfo(name = "google_order_consume_state") var consumeState: Int,
    @ColumnInfo(name = "google_order_order_time") var orderTime: Long = 0L,

    @ColumnInfo(name = "google_order_holder_str1") var holder_str1: String = "",
    @ColumnInfo(name = "google_order_holder_str2") var holder_str2: String = "",
    @ColumnInfo(name = "google_order_holder_long1") var holder_long1: Long = 0L,
    @ColumnInfo(name = "google_order_holder_long2") var holder_long2: Long = 0L,
)
