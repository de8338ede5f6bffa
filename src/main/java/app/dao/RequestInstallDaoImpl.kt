/*
 * Stores and reads RequestInstallEntity rows in the table tb_request_install, with space and pkg
 * as the pair of keys used for updates, lookups and deletes. Writes go through adapters: a list
 * insert that replaces conflicting rows, and an upsert whose update matches on space and pkg.
 * Reads and deletes receive a connection from performSuspending or createFlow. They hand it to
 * companion helpers that prepare, bind, step and map the statement, then close it in a finally
 * block. requestTime is stored in epoch form through InstantConverter, and every read requires it
 * to convert back to a non-null Instant.
 */
package app.dao

import app.datetime.InstantConverter
import app.info.RequestInstallEntity
import androidx.room.RoomDatabase
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.coroutines.createFlow
import kotlin.reflect.KClass
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import androidx.sqlite.SQLiteStatement

public class RequestInstallDaoImpl(
  __db: RoomDatabase,
) : RequestInstallDao {
  /**
   * Used by the write adapters when binding. The companion read helpers reach it through the DAO
   * instance passed to them.
   */
  private val __instantConverter: InstantConverter = InstantConverter()

  private val __db: RoomDatabase

  /**
   * Only insert(list) uses this adapter. Its OR REPLACE query deletes a row that clashes on a
   * unique key and writes the new one, rather than failing.
   */
  private val __insertAdapterOfRequestInstallEntity: EntityInsertAdapter<RequestInstallEntity>

  private val __upsertAdapterOfRequestInstallEntity: EntityUpsertAdapter<RequestInstallEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRequestInstallEntity = object : EntityInsertAdapter<RequestInstallEntity>() {
      // Ten placeholders, bound below in the same column order.
      override fun createQuery(): String = "INSERT OR REPLACE INTO `tb_request_install` (`space`,`pkg`,`status`,`slave`,`clone`,`requestTime`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: RequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.slave)
        // clone holds 1 or 0. The read helpers map any nonzero value back to true.
        val _tmp: Int = if (entity.isClone) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        // A null converter result is stored as SQL NULL. The read helpers later throw
        // IllegalStateException on such a row, because the entity needs a non-null requestTime.
        val _tmp_1: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1)
        }
        statement.bindText(7, entity.holderStr1)
        statement.bindText(8, entity.holderStr2)
        statement.bindLong(9, entity.holderLong1)
        statement.bindLong(10, entity.holderLong2)
      }
    }
    // This insert has no OR REPLACE, so a key conflict raises an error. Room's upsert adapter
    // catches that case and runs the update adapter below instead.
    this.__upsertAdapterOfRequestInstallEntity = EntityUpsertAdapter<RequestInstallEntity>(object : EntityInsertAdapter<RequestInstallEntity>() {
      override fun createQuery(): String = "INSERT INTO `tb_request_install` (`space`,`pkg`,`status`,`slave`,`clone`,`requestTime`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: RequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.slave)
        val _tmp: Int = if (entity.isClone) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1)
        }
        statement.bindText(7, entity.holderStr1)
        statement.bindText(8, entity.holderStr2)
        statement.bindLong(9, entity.holderLong1)
        statement.bindLong(10, entity.holderLong2)
      }
    }, object : EntityDeleteOrUpdateAdapter<RequestInstallEntity>() {
      // Placeholders 11 and 12 repeat space and pkg, so the row is found by the composite key. The
      // key columns are set to their own values and stay unchanged.
      override fun createQuery(): String = "UPDATE `tb_request_install` SET `space` = ?,`pkg` = ?,`status` = ?,`slave` = ?,`clone` = ?,`requestTime` = ?,`holder_str1` = ?,`holder_str2` = ?,`holder_long1` = ?,`holder_long2` = ? WHERE `space` = ? AND `pkg` = ?"

      override fun bind(statement: SQLiteStatement, entity: RequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        statement.bindText(4, entity.slave)
        val _tmp: Int = if (entity.isClone) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        val _tmp_1: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmp_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_1)
        }
        statement.bindText(7, entity.holderStr1)
        statement.bindText(8, entity.holderStr2)
        statement.bindLong(9, entity.holderLong1)
        statement.bindLong(10, entity.holderLong2)
        // These must follow the WHERE order: space at 11, pkg at 12.
        statement.bindLong(11, entity.space.toLong())
        statement.bindText(12, entity.pkg)
      }
    })
  }

  /**
   * Runs on a writable connection inside a transaction. It returns one row id per entity, in list
   * order. An exception partway through rolls back the whole list.
   */
  public override suspend fun insert(list: List<RequestInstallEntity>): List<Long> = performSuspending(__db,
      false, true) { _connection ->
    insert(this, list, _connection)
  }

  public override fun observeFiltered(
    useSpaces: Boolean,
    spaces: List<Int>?,
    minStatus: Int,
    maxStatus: Int,
  ): Flow<List<RequestInstallEntity>> {
    // Example: with spaces = [0, 10], the text becomes "status >= ? AND status <= ? AND CASE WHEN
    // ? THEN space IN (?,?) ELSE 1 END ORDER BY space, pkg ASC". That is five placeholders, which
    // queryFiltered must fill in this order.
    val _sql: String = buildString {
        append("\n")
        append("        SELECT * FROM tb_request_install")
        append("\n")
        append("        WHERE status >= ")
        append("?")
        append(" AND status <= ")
        append("?")
        append("\n")
        append("        AND")
        append("\n")
        // If the third argument is bound as 0, the CASE yields 1 for every row and the space list
        // has no effect. If it is bound as 1, only rows whose space is in the list pass.
        append("            CASE WHEN ")
        append("?")
        append("\n")
        append("                THEN space IN (")
        // One placeholder per space; a single one bound to NULL when no list is given
        val _inputSize: Int = spaces?.size ?: 1
        // If useSpaces is true but spaces is null, the test becomes space IN (NULL). That is never
        // true, so no rows are returned.
        appendPlaceholders(this, _inputSize)
        append(")")
        append("\n")
        append("                ELSE 1")
        append("\n")
        append("            END")
        append("\n")
        append("        ORDER BY space, pkg ASC")
        append("\n")
        append("        ")
    }
    // The read runs without a transaction. The flow re-runs queryFiltered and emits the new list
    // each time Room reports a change to tb_request_install.
    return createFlow(__db, false, arrayOf("tb_request_install")) { _connection ->
      queryFiltered(_sql, minStatus, maxStatus, useSpaces, spaces, this, _connection)
    }
  }

  public override suspend fun findBySpaceAndPkg(space: Int, pkg: String): RequestInstallEntity?  {
    // Matches on the same key pair that the update adapter uses. queryOne reads only the first row
    // that comes back.
    val _sql: String = "\n        SELECT * FROM tb_request_install\n        WHERE space = ? AND pkg = ?\n    "
    // Runs on a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      queryOne(_sql, space, pkg, this, _connection)
    }
  }

  /**
   * Runs on a writable connection in a transaction. If no row matches, nothing is deleted and no
   * error is raised.
   */
  public override suspend fun deleteBySpaceAndPkg(space: Int, pkg: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    executeDelete("\n            DELETE FROM tb_request_install\n            WHERE space = ? AND pkg = ?\n        ",
        space, pkg, _connection)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Binds space to placeholder 1 and pkg to 2, then steps once to run the statement. The finally
     * block closes the statement even if binding or stepping throws.
     */
    private fun executeDelete(
      sql: String,
      space: Int,
      pkg: String,
      _connection: androidx.sqlite.SQLiteConnection,
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long = space.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        _stmt.bindText(_argIndex, pkg)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Companion functions have no implicit DAO instance, so the DAO is passed in to reach its
     * private OR REPLACE insert adapter.
     */
    private fun insert(
      __db: RequestInstallDaoImpl, list: List<RequestInstallEntity>,
      _connection: androidx.sqlite.SQLiteConnection
    ): List<Long> = __db.__insertAdapterOfRequestInstallEntity.insertAndReturnIdsList(_connection,
          list)

    /**
     * Binds minStatus, maxStatus and useSpaces to placeholders 1 to 3, then the space values from
     * 4 onward. It looks up every column position by name, then builds one entity per stepped row,
     * in the ORDER BY order.
     */
    private fun queryFiltered(
      sql: String,
      minStatus: Int,
      maxStatus: Int,
      useSpaces: Boolean,
      spaces: List<Int>?,
      __db: RequestInstallDaoImpl,
      _connection: androidx.sqlite.SQLiteConnection,
    ): List<RequestInstallEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        var _tmp: Long = minStatus.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        _tmp = maxStatus.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 3
        val _tmp_1: Int = if (useSpaces) 1 else 0
        _tmp = _tmp_1.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        // Example: spaces = [3, 7] binds 3 at index 4 and 7 at index 5. spaces = null binds NULL
        // at index 4, which fills the single placeholder written for that case.
        _argIndex = 4
        if (spaces == null) {
          _stmt.bindNull(_argIndex)
        } else {
          spaces.forEach {
            _stmt.bindLong(_argIndex, it.toLong())
            _argIndex++
          }
        }
        // Column positions are looked up by name once, before the loop. A missing column throws
        // instead of reading from the wrong position.
        val _cursorIndexOfSpace: Int = getColumnIndexOrThrow(_stmt,
            "space")
        val _cursorIndexOfPkg: Int = getColumnIndexOrThrow(_stmt, "pkg")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt,
            "status")
        val _cursorIndexOfSlave: Int = getColumnIndexOrThrow(_stmt, "slave")
        val _cursorIndexOfClone: Int = getColumnIndexOrThrow(_stmt,
            "clone")
        val _cursorIndexOfRequestTime: Int = getColumnIndexOrThrow(_stmt, "requestTime")
        val _cursorIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt,
            "holder_str1")
        val _cursorIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _cursorIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt,
            "holder_long1")
        val _cursorIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: MutableList<RequestInstallEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: RequestInstallEntity
          // Integer columns come back as Long and are narrowed to Int. A stored value outside the
          // Int range would wrap around.
          val _tmpSpace: Int = _stmt.getLong(_cursorIndexOfSpace).toInt()
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_cursorIndexOfPkg)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
          val _tmpSlave: String
          _tmpSlave = _stmt.getText(_cursorIndexOfSlave)
          val _tmpIsClone: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfClone).toInt()
          _tmpIsClone = _tmp_2 != 0
          val _tmpRequestTime: kotlinx.datetime.Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_cursorIndexOfRequestTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_cursorIndexOfRequestTime)
          }
          val _tmp_4: kotlinx.datetime.Instant? = __db.__instantConverter.fromEpochMillis(_tmp_3)
          if (_tmp_4 == null) {
            throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpRequestTime = _tmp_4
          }
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_cursorIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_cursorIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_cursorIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_cursorIndexOfHolderLong2)
          _item = RequestInstallEntity(
              space = _tmpSpace,
              pkg = _tmpPkg,
              status = _tmpStatus,
              slave = _tmpSlave,
              isClone = _tmpIsClone,
              requestTime = _tmpRequestTime,
              holderStr1 = _tmpHolderStr1,
              holderStr2 = _tmpHolderStr2,
              holderLong1 = _tmpHolderLong1,
              holderLong2 = _tmpHolderLong2,
          )
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds space and pkg, resolves column positions by name, and steps at most once. It returns
     * the first matching row mapped the same way as in queryFiltered, or null when nothing
     * matches.
     */
    private fun queryOne(
      sql: String,
      space: Int,
      pkg: String,
      __db: RequestInstallDaoImpl,
      _connection: androidx.sqlite.SQLiteConnection,
    ): RequestInstallEntity?  {
      val _stmt: SQLiteStatement = _connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long = space.toLong()
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        _stmt.bindText(_argIndex, pkg)
        val _cursorIndexOfSpace: Int = getColumnIndexOrThrow(_stmt,
            "space")
        val _cursorIndexOfPkg: Int = getColumnIndexOrThrow(_stmt, "pkg")
        val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(_stmt,
            "status")
        val _cursorIndexOfSlave: Int = getColumnIndexOrThrow(_stmt, "slave")
        val _cursorIndexOfClone: Int = getColumnIndexOrThrow(_stmt,
            "clone")
        val _cursorIndexOfRequestTime: Int = getColumnIndexOrThrow(_stmt, "requestTime")
        val _cursorIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt,
            "holder_str1")
        val _cursorIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _cursorIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt,
            "holder_long1")
        val _cursorIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: RequestInstallEntity?
        if (_stmt.step()) {
          val _tmpSpace: Int
          _tmpSpace = _stmt.getLong(_cursorIndexOfSpace).toInt()
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_cursorIndexOfPkg)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_cursorIndexOfStatus).toInt()
          val _tmpSlave: String
          _tmpSlave = _stmt.getText(_cursorIndexOfSlave)
          val _tmpIsClone: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfClone).toInt()
          _tmpIsClone = _tmp_1 != 0
          val _tmpRequestTime: kotlinx.datetime.Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_cursorIndexOfRequestTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfRequestTime)
          }
          val _tmp_3: kotlinx.datetime.Instant? = __db.__instantConverter.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            throw IllegalStateException("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpRequestTime = _tmp_3
          }
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_cursorIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_cursorIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_cursorIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_cursorIndexOfHolderLong2)
          _result = RequestInstallEntity(
              space = _tmpSpace,
              pkg = _tmpPkg,
              status = _tmpStatus,
              slave = _tmpSlave,
              isClone = _tmpIsClone,
              requestTime = _tmpRequestTime,
              holderStr1 = _tmpHolderStr1,
              holderStr2 = _tmpHolderStr2,
              holderLong1 = _tmpHolderLong1,
              holderLong2 = _tmpHolderLong2,
          )
        } else {
          // No row exists for this space and pkg.
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
