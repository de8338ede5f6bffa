/*
 * Stores and reads plugin APK install requests in the tb_pluginapk_request_install table. Writes
 * go through adapters that bind an entity's twelve fields to positional parameters in column
 * order. insertAll uses an insert that replaces conflicting rows, and a separate upsert adapter
 * pairs an insert with an update keyed on pluginPkg. Reads rebuild entities column by column:
 * observeRequests assembles its SQL to fit a variable-length list of spaces and returns a Flow
 * that re-queries on table changes, while findByPluginPkg returns at most one row. requestTime
 * crosses the database boundary as epoch milliseconds through one shared InstantConverter.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.datetime.InstantConverter
import app.info.PluginApkRequestInstallEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

public class PluginInstallDaoImpl(
  private val db: RoomDatabase,
) : PluginInstallDao {
  /**
   * Shared by every bind and read path. requestTime is written as its epoch-millisecond Long and
   * read back through this same instance, so the two conversions must stay inverse to each other.
   */
  private val __instantConverter: InstantConverter = InstantConverter()

  /**
   * INSERT OR REPLACE: on a key conflict SQLite deletes the existing row and inserts the new one,
   * so the old row's values are discarded rather than merged.
   */
  private val insertAdapter: EntityInsertAdapter<PluginApkRequestInstallEntity>

  /**
   * Insert-then-update pair: Room tries the INSERT and, on a unique-constraint failure, falls back
   * to the UPDATE, which finds the row by pluginPkg.
   */
  private val upsertAdapter: EntityUpsertAdapter<PluginApkRequestInstallEntity>

  init {
    this.insertAdapter = object : EntityInsertAdapter<PluginApkRequestInstallEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tb_pluginapk_request_install` (`space`,`pkg`,`is64Bit`,`pluginPkg`,`pluginPath`,`pluginStatus`,`status`,`requestTime`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PluginApkRequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        // is64Bit is stored as an integer, 1 for true and 0 for false.
        val _tmp: Int = if (entity.is64Bit) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.pluginPkg)
        statement.bindText(5, entity.pluginPath)
        statement.bindLong(6, entity.pluginStatus.toLong())
        statement.bindLong(7, entity.status.toLong())
        // When the converter returns null, the column gets SQL NULL instead of a number.
        val _tmpRequestTime: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmpRequestTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpRequestTime)
        }
        statement.bindText(9, entity.holderStr1)
        statement.bindText(10, entity.holderStr2)
        statement.bindLong(11, entity.holderLong1)
        statement.bindLong(12, entity.holderLong2)
      }
    }
    this.upsertAdapter =
        EntityUpsertAdapter(object : EntityInsertAdapter<PluginApkRequestInstallEntity>() {
      protected override fun createQuery(): String =
          "INSERT INTO `tb_pluginapk_request_install` (`space`,`pkg`,`is64Bit`,`pluginPkg`,`pluginPath`,`pluginStatus`,`status`,`requestTime`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PluginApkRequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        val _tmp: Int = if (entity.is64Bit) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.pluginPkg)
        statement.bindText(5, entity.pluginPath)
        statement.bindLong(6, entity.pluginStatus.toLong())
        statement.bindLong(7, entity.status.toLong())
        val _tmpRequestTime: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmpRequestTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpRequestTime)
        }
        statement.bindText(9, entity.holderStr1)
        statement.bindText(10, entity.holderStr2)
        statement.bindLong(11, entity.holderLong1)
        statement.bindLong(12, entity.holderLong2)
      }
    }, object : EntityDeleteOrUpdateAdapter<PluginApkRequestInstallEntity>() {
      // The thirteenth parameter repeats pluginPkg for the WHERE clause. The row is found by
      // pluginPkg, and every column is overwritten with the entity's values, pluginPkg included.
      protected override fun createQuery(): String =
          "UPDATE `tb_pluginapk_request_install` SET `space` = ?,`pkg` = ?,`is64Bit` = ?,`pluginPkg` = ?,`pluginPath` = ?,`pluginStatus` = ?,`status` = ?,`requestTime` = ?,`holder_str1` = ?,`holder_str2` = ?,`holder_long1` = ?,`holder_long2` = ? WHERE `pluginPkg` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PluginApkRequestInstallEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        val _tmp: Int = if (entity.is64Bit) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.pluginPkg)
        statement.bindText(5, entity.pluginPath)
        statement.bindLong(6, entity.pluginStatus.toLong())
        statement.bindLong(7, entity.status.toLong())
        val _tmpRequestTime: Long? = __instantConverter.toEpochMillis(entity.requestTime)
        if (_tmpRequestTime == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpRequestTime)
        }
        statement.bindText(9, entity.holderStr1)
        statement.bindText(10, entity.holderStr2)
        statement.bindLong(11, entity.holderLong1)
        statement.bindLong(12, entity.holderLong2)
        statement.bindText(13, entity.pluginPkg)
      }
    })
  }

  /**
   * Runs the whole batch in one write transaction, so a failure part way through leaves none of
   * the rows written. Returns the row ID of each inserted or replaced row, in input order.
   */
  public override suspend fun insertAll(list: List<PluginApkRequestInstallEntity>): List<Long> {
    val _tmpList: List<PluginApkRequestInstallEntity> = list
    return performSuspending(db, false, true) { _connection ->
      insertAdapter.insertAndReturnIdsList(_connection, _tmpList)
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again whenever a write invalidates
   * tb_pluginapk_request_install, emitting the full sorted list each time. A row passes when its
   * status lies within minStatus and maxStatus inclusive and, if filterSpace is true, when its
   * space is in spaces. With filterSpace false the CASE yields 1, so spaces has no effect.
   */
  public override fun observeRequests(
    filterSpace: Boolean,
    spaces: List<Int>?,
    minStatus: Int,
    maxStatus: Int,
  ): Flow<List<PluginApkRequestInstallEntity>> {
    // The SQL is built on each call because the IN list needs one placeholder per element of
    // spaces. The placeholder count must equal the number of values bound in the loop further
    // down.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM tb_pluginapk_request_install")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE status >= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND status <= ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND")
    _stringBuilder.append("\n")
    // Example: spaces = [0, 10] gives THEN space IN (?,?). The parameters are 1 = minStatus, 2 =
    // maxStatus, 3 = filterSpace as 0 or 1, 4 = 0 and 5 = 10.
    _stringBuilder.append("            CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                THEN space IN (")
    // A null list still takes one placeholder, bound to NULL below
    val _inputSize: Int = if (spaces == null) 1 else spaces.size
    // With filterSpace true and spaces null, space IN (NULL) evaluates to NULL, so no row passes.
    // An empty list appends no placeholders and gives IN (), which SQLite treats as matching
    // nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                ELSE 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("            END")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY space, pkg ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // The SQL text is fixed before the Flow is created, and binding happens inside the block. Each
    // re-run therefore binds the same captured arguments again.
    return createFlow(db, false, arrayOf("tb_pluginapk_request_install")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, minStatus.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, maxStatus.toLong())
        _argIndex = 3
        val _tmp: Int = if (filterSpace) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        // _argIndex starts at 4 and advances once per element, so the spaces values fill
        // parameters 4 through 3 + spaces.size.
        if (spaces == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int in spaces) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
        }
        // Columns are looked up by name because SELECT * does not fix their order. A missing
        // column throws before any row is read.
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfPkg: Int = getColumnIndexOrThrow(_stmt, "pkg")
        val _columnIndexOfIs64Bit: Int = getColumnIndexOrThrow(_stmt, "is64Bit")
        val _columnIndexOfPluginPkg: Int = getColumnIndexOrThrow(_stmt, "pluginPkg")
        val _columnIndexOfPluginPath: Int = getColumnIndexOrThrow(_stmt, "pluginPath")
        val _columnIndexOfPluginStatus: Int = getColumnIndexOrThrow(_stmt, "pluginStatus")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRequestTime: Int = getColumnIndexOrThrow(_stmt, "requestTime")
        val _columnIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt, "holder_str1")
        val _columnIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _columnIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt, "holder_long1")
        val _columnIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: MutableList<PluginApkRequestInstallEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: PluginApkRequestInstallEntity
          val _tmpSpace: Int
          // Integer columns are read as Long and narrowed with toInt, which keeps only the low 32
          // bits of a value outside Int range.
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_columnIndexOfPkg)
          val _tmpIs64Bit: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIs64Bit).toInt()
          // Any nonzero stored value reads back as true.
          _tmpIs64Bit = _tmp_1 != 0
          val _tmpPluginPkg: String
          _tmpPluginPkg = _stmt.getText(_columnIndexOfPluginPkg)
          val _tmpPluginPath: String
          _tmpPluginPath = _stmt.getText(_columnIndexOfPluginPath)
          val _tmpPluginStatus: Int
          _tmpPluginStatus = _stmt.getLong(_columnIndexOfPluginStatus).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpRequestTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfRequestTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfRequestTime)
          }
          // A NULL column reaches the converter as null. If the converter returns null, the read
          // throws IllegalStateException, and the whole query run fails rather than skipping the
          // row.
          val _tmp_3: Instant? = __instantConverter.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          }
          _tmpRequestTime = _tmp_3
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_columnIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_columnIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_columnIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_columnIndexOfHolderLong2)
          _item_1 = PluginApkRequestInstallEntity(_tmpSpace,_tmpPkg,_tmpIs64Bit,_tmpPluginPkg,_tmpPluginPath,_tmpPluginStatus,_tmpStatus,_tmpRequestTime,_tmpHolderStr1,_tmpHolderStr2,_tmpHolderLong1,_tmpHolderLong2)
          _result.add(_item_1)
        }
        _result
      } finally {
        // The statement is closed even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row with a matching pluginPkg inside a write transaction. A value that matches
   * no rows deletes nothing and raises no error.
   */
  public override suspend fun deleteByPluginPkg(pluginPkg: String) {
    val _sql: String =
        "\n            DELETE FROM tb_pluginapk_request_install\n            WHERE pluginPkg = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pluginPkg)
        // One step executes the DELETE; it returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs read-only without a transaction. Returns null when no row matches. When several rows
   * share the pluginPkg, it returns only the first row SQLite produces.
   */
  public override suspend fun findByPluginPkg(pluginPkg: String): PluginApkRequestInstallEntity? {
    val _sql: String =
        "\n        SELECT * FROM tb_pluginapk_request_install\n        WHERE pluginPkg = ?\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pluginPkg)
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfPkg: Int = getColumnIndexOrThrow(_stmt, "pkg")
        val _columnIndexOfIs64Bit: Int = getColumnIndexOrThrow(_stmt, "is64Bit")
        val _columnIndexOfPluginPkg: Int = getColumnIndexOrThrow(_stmt, "pluginPkg")
        val _columnIndexOfPluginPath: Int = getColumnIndexOrThrow(_stmt, "pluginPath")
        val _columnIndexOfPluginStatus: Int = getColumnIndexOrThrow(_stmt, "pluginStatus")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRequestTime: Int = getColumnIndexOrThrow(_stmt, "requestTime")
        val _columnIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt, "holder_str1")
        val _columnIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _columnIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt, "holder_long1")
        val _columnIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: PluginApkRequestInstallEntity?
        if (_stmt.step()) {
          val _tmpSpace: Int
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_columnIndexOfPkg)
          val _tmpIs64Bit: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIs64Bit).toInt()
          _tmpIs64Bit = _tmp != 0
          val _tmpPluginPkg: String
          _tmpPluginPkg = _stmt.getText(_columnIndexOfPluginPkg)
          val _tmpPluginPath: String
          _tmpPluginPath = _stmt.getText(_columnIndexOfPluginPath)
          val _tmpPluginStatus: Int
          _tmpPluginStatus = _stmt.getLong(_columnIndexOfPluginStatus).toInt()
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpRequestTime: Instant
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfRequestTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfRequestTime)
          }
          // The same null rule applies here: a null Instant makes this call throw instead of
          // returning null.
          val _tmp_2: Instant? = __instantConverter.fromEpochMillis(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          }
          _tmpRequestTime = _tmp_2
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_columnIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_columnIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_columnIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_columnIndexOfHolderLong2)
          _result = PluginApkRequestInstallEntity(_tmpSpace,_tmpPkg,_tmpIs64Bit,_tmpPluginPkg,_tmpPluginPath,_tmpPluginStatus,_tmpStatus,_tmpRequestTime,_tmpHolderStr1,_tmpHolderStr2,_tmpHolderLong1,_tmpHolderLong2)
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
    /**
     * Returns an empty list because this class creates its own InstantConverter, so no converter
     * has to be supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
