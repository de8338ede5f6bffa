package app.info

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed by orderId: uuid and packageName carry no uniqueness constraint.
 */
@Entity(tableName = "tb_google_order", primaryKeys = ["orderId"])
data class GoogleOrderEntity(
    val uuid: String,
    val packageName: String,

    var sku: String,
    var userId: String,
    var orderId: String,
    var purchaseToken: String,
    var consumeState: Int,
    var orderTime: Long = 0L,

    @ColumnInfo(name = "holder_str1") var holderStr1: String = "",
    @ColumnInfo(name = "holder_str2") var holderStr2: String = "",
    @ColumnInfo(name = "holder_long1") var holderLong1: Long = 0L,
    @ColumnInfo(name = "holder_long2") var holderLong2: Long = 0L,
)
