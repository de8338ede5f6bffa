/*
 * Stores and reads purchase order rows in tb_google_order through Room. Inserts go through one
 * reusable adapter built in init, while the consume-state update and the lookup prepare their own
 * statements and close them in finally blocks. Both writes run inside performSuspending with a
 * write transaction, and the lookup runs on a read-only connection. The orderId written by insert
 * is the value that the update and the lookup match on.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.info.GoogleOrderEntity
import kotlin.reflect.KClass

public class GoogleOrderDaoImpl(
  db: RoomDatabase
) : GoogleOrderDao {
  private val db: RoomDatabase

  private val __insertionAdapterOfGoogleOrderEntity: EntityInsertAdapter<GoogleOrderEntity>
  init {
    this.db = db
    // INSERT OR REPLACE replaces any existing row that violates a unique or primary key
    // constraint. Re-inserting the same order therefore overwrites it rather than failing.
    this.__insertionAdapterOfGoogleOrderEntity = object : EntityInsertAdapter<GoogleOrderEntity>() {
      public override fun createQuery(): String = "INSERT OR REPLACE INTO `tb_google_order` (`uuid`,`packageName`,`sku`,`userId`,`orderId`,`purchaseToken`,`consumeState`,`orderTime`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      public override fun bind(statement: SQLiteStatement, entity: GoogleOrderEntity) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.packageName)
        statement.bindText(3, entity.sku)
        statement.bindText(4, entity.userId)
        statement.bindText(5, entity.orderId)
        statement.bindText(6, entity.purchaseToken)
        statement.bindLong(7, entity.consumeState.toLong())
        // orderTime is bound as the entity's raw Long with no conversion, and findByOrderId reads
        // it back the same way.
        statement.bindLong(8, entity.orderTime)
        statement.bindText(9, entity.holderStr1)
        statement.bindText(10, entity.holderStr2)
        statement.bindLong(11, entity.holderLong1)
        statement.bindLong(12, entity.holderLong2)
      }
    }
  }

  /**
   * Writes a single order in a write transaction and returns nothing, so the assigned row id is
   * discarded.
   */
  public override suspend fun insert(order: GoogleOrderEntity) {
    return performSuspending(db, false, true) { _connection ->
      __insertionAdapterOfGoogleOrderEntity.insert(_connection, order)
    }
  }

  public override suspend fun updateConsumeState(
    orderId: String,
    consumeState: Int,
    purchaseToken: String,
  ) {
    // The placeholders run consumeState, purchaseToken, orderId, which differs from the parameter
    // order. The bindings below follow the SQL rather than the signature.
    val _method: String = "UPDATE tb_google_order SET consumeState = ?, purchaseToken = ?  WHERE orderId = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_method)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, consumeState.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, purchaseToken)
        _argIndex = 3
        _stmt.bindText(_argIndex, orderId)
        // Every row with this orderId is updated. If none exists, nothing changes and no error is
        // raised.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row whose orderId matches, or null when none does. The query has no ORDER
   * BY, so among duplicate orderIds SQLite decides which row comes first.
   */
  public override suspend fun findByOrderId(orderId: String): GoogleOrderEntity? {
    val _sql: String = "SELECT * FROM tb_google_order WHERE orderId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orderId)
        // Indexes are resolved by name, so a missing column throws before any row is read.
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfPackageName: Int = getColumnIndexOrThrow(_stmt, "packageName")
        val _columnIndexOfSku: Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfPurchaseToken: Int = getColumnIndexOrThrow(_stmt, "purchaseToken")
        val _columnIndexOfConsumeState: Int = getColumnIndexOrThrow(_stmt, "consumeState")
        val _columnIndexOfOrderTime: Int = getColumnIndexOrThrow(_stmt, "orderTime")
        val _columnIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt, "holder_str1")
        val _columnIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _columnIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt, "holder_long1")
        val _columnIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: GoogleOrderEntity?
        if (_stmt.step()) {
          val _tmpUuid: String
          _tmpUuid = _stmt.getText(_columnIndexOfUuid)
          val _tmpPackageName: String
          _tmpPackageName = _stmt.getText(_columnIndexOfPackageName)
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpPurchaseToken: String
          _tmpPurchaseToken = _stmt.getText(_columnIndexOfPurchaseToken)
          val _tmpConsumeState: Int
          // consumeState is stored as a long and narrowed with toInt, which keeps its low 32 bits.
          _tmpConsumeState = _stmt.getLong(_columnIndexOfConsumeState).toInt()
          val _tmpOrderTime: Long
          _tmpOrderTime = _stmt.getLong(_columnIndexOfOrderTime)
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_columnIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_columnIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_columnIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_columnIndexOfHolderLong2)
          _result = GoogleOrderEntity(_tmpUuid,_tmpPackageName,_tmpSku,_tmpUserId,_tmpOrderId,_tmpPurchaseToken,_tmpConsumeState,_tmpOrderTime,_tmpHolderStr1,_tmpHolderStr2,_tmpHolderLong1,_tmpHolderLong2)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
