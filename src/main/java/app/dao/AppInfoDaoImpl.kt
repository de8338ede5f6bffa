/*
 * Persists app records in the tb_info_app table through Room, with the update and lookup paths
 * matching rows on the pair space and pkg. The constructor builds statement adapters that share
 * one InstantConverter. The insert, upsert and update paths therefore all write the two time
 * columns as epoch milliseconds and the booleans as 1 or 0, and find reverses the same mapping
 * column by column. Every method runs its SQL inside performSuspending on the given RoomDatabase,
 * which supplies a connection. The write methods ask for a transaction, while find asks for a
 * read-only connection without one. Each statement a method prepares itself is closed in a finally
 * block, whether or not the step throws.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.datetime.InstantConverter
import app.info.AppInfoEntity
import kotlin.reflect.KClass
import kotlinx.datetime.Instant

/**
 * Implements AppInfoDao over the given RoomDatabase. All state is fixed in init, and the adapters
 * are reused by every call rather than rebuilt per query.
 */
public class AppInfoDaoImpl(
  db: RoomDatabase
) : AppInfoDao {
  /**
   * Shared by every bind and by find, so the mapping of installTime and holderTime to a nullable
   * Long and back lives in one place. getRequiredConverters lists nothing because this instance is
   * created here rather than supplied by the database.
   */
  private val converter: InstantConverter = InstantConverter()

  private val db: RoomDatabase

  private val __insertAdapterOfAppInfoEntity: EntityInsertAdapter<AppInfoEntity>

  private val __upsertAdapterOfAppInfoEntity: EntityUpsertAdapter<AppInfoEntity>

  init {
    this.db = db
    // INSERT OR REPLACE makes a row whose key collides with an existing one replace it instead of
    // failing. Re-inserting an app with the same key overwrites all twenty columns.
    this.__insertAdapterOfAppInfoEntity = object : EntityInsertAdapter<AppInfoEntity>() {
      override fun createQuery(): String = "INSERT OR REPLACE INTO `tb_info_app` (`space`,`pkg`,`status`,`installTime`,`holderTime`,`label`,`aliasLabel`,`slave`,`icon`,`aliasIcon`,`clone`,`valid`,`hide`,`locked`,`pwd`,`launched`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder indexes start at 1 and must follow the column order in createQuery. Shifting
      // one binding writes values into the wrong columns, silently wherever the types still fit.
      protected override fun bind(statement: SQLiteStatement, entity: AppInfoEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        // A null from the converter is bound as SQL NULL. find throws when it meets NULL in this
        // column or in holderTime.
        val _tmp: Long? = converter.toEpochMillis(entity.installTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = converter.toEpochMillis(entity.holderTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindText(6, entity.label)
        statement.bindText(7, entity.aliasLabel)
        statement.bindText(8, entity.slave)
        statement.bindText(9, entity.icon)
        statement.bindText(10, entity.aliasIcon)
        // Booleans become 1 or 0, the integer form that find reads back with a nonzero test.
        val _tmp_2: Int = if (entity.clone) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.valid) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hide) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.locked) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        statement.bindText(15, entity.pwd)
        val _tmp_6: Int = if (entity.launched) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        statement.bindText(17, entity.holderStr1)
        statement.bindText(18, entity.holderStr2)
        statement.bindLong(19, entity.holderLong1)
        statement.bindLong(20, entity.holderLong2)
      }
    }
    // The upsert pair first tries a plain INSERT, which without OR REPLACE raises a constraint
    // error on a key collision, and then falls back to the UPDATE below for that entity. Both
    // halves bind the same values, so either path leaves the row identical.
    this.__upsertAdapterOfAppInfoEntity = EntityUpsertAdapter<AppInfoEntity>(object :
        EntityInsertAdapter<AppInfoEntity>() {
      override fun createQuery(): String = "INSERT INTO `tb_info_app` (`space`,`pkg`,`status`,`installTime`,`holderTime`,`label`,`aliasLabel`,`slave`,`icon`,`aliasIcon`,`clone`,`valid`,`hide`,`locked`,`pwd`,`launched`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AppInfoEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        val _tmp: Long? = converter.toEpochMillis(entity.installTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = converter.toEpochMillis(entity.holderTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindText(6, entity.label)
        statement.bindText(7, entity.aliasLabel)
        statement.bindText(8, entity.slave)
        statement.bindText(9, entity.icon)
        statement.bindText(10, entity.aliasIcon)
        val _tmp_2: Int = if (entity.clone) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.valid) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hide) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.locked) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        statement.bindText(15, entity.pwd)
        val _tmp_6: Int = if (entity.launched) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        statement.bindText(17, entity.holderStr1)
        statement.bindText(18, entity.holderStr2)
        statement.bindLong(19, entity.holderLong1)
        statement.bindLong(20, entity.holderLong2)
      }
    }
    , object : EntityDeleteOrUpdateAdapter<AppInfoEntity>() {
      // The WHERE clause matches on space and pkg, so this path only rewrites an existing row with
      // the same pair. The SET list also rewrites those two columns with their unchanged values.
      override fun createQuery(): String = "UPDATE `tb_info_app` SET `space` = ?,`pkg` = ?,`status` = ?,`installTime` = ?,`holderTime` = ?,`label` = ?,`aliasLabel` = ?,`slave` = ?,`icon` = ?,`aliasIcon` = ?,`clone` = ?,`valid` = ?,`hide` = ?,`locked` = ?,`pwd` = ?,`launched` = ?,`holder_str1` = ?,`holder_str2` = ?,`holder_long1` = ?,`holder_long2` = ? WHERE `space` = ? AND `pkg` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: AppInfoEntity) {
        statement.bindLong(1, entity.space.toLong())
        statement.bindText(2, entity.pkg)
        statement.bindLong(3, entity.status.toLong())
        val _tmp: Long? = converter.toEpochMillis(entity.installTime)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = converter.toEpochMillis(entity.holderTime)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindText(6, entity.label)
        statement.bindText(7, entity.aliasLabel)
        statement.bindText(8, entity.slave)
        statement.bindText(9, entity.icon)
        statement.bindText(10, entity.aliasIcon)
        val _tmp_2: Int = if (entity.clone) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.valid) 1 else 0
        statement.bindLong(12, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.hide) 1 else 0
        statement.bindLong(13, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.locked) 1 else 0
        statement.bindLong(14, _tmp_5.toLong())
        statement.bindText(15, entity.pwd)
        val _tmp_6: Int = if (entity.launched) 1 else 0
        statement.bindLong(16, _tmp_6.toLong())
        statement.bindText(17, entity.holderStr1)
        statement.bindText(18, entity.holderStr2)
        statement.bindLong(19, entity.holderLong1)
        statement.bindLong(20, entity.holderLong2)
        // Parameters 21 and 22 feed the WHERE clause from the entity itself. For example, an
        // entity with space 0 and pkg p updates only the row where space = 0 and pkg = p.
        statement.bindLong(21, entity.space.toLong())
        statement.bindText(22, entity.pkg)
      }
    }
    )
  }

  /**
   * Inserts every entity in one write transaction and returns the row id SQLite assigns to each,
   * in list order. An empty list writes nothing and yields an empty list.
   */
  public override suspend fun insert(infoList: List<AppInfoEntity>): List<Long> {
    return performSuspending(db, false, true) { _connection ->
      __insertAdapterOfAppInfoEntity.insertAndReturnIdsList(_connection, infoList)
    }
  }

  /**
   * Removes the row matching both space and pkg inside a write transaction. When no row matches,
   * nothing changes, no error is raised, and no affected-row count is reported.
   */
  public override suspend fun delete(space: Int, pkg: String) {
    val _sql: String = "\n            DELETE FROM tb_info_app\n            WHERE space = ? AND pkg = ?\n        "
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, space.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, pkg)
        // A single step runs the DELETE; it produces no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads at most one row for the pair on a read-only connection without a transaction, and
   * returns null when no row matches.
   */
  public override suspend fun find(space: Int, pkg: String): AppInfoEntity? {
    val _sql: String = "\n        SELECT * FROM tb_info_app\n        WHERE space = ? AND pkg = ?\n    "
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, space.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, pkg)
        // Column positions are looked up by name rather than assumed, because SELECT * returns
        // them in table order. A missing column throws before any row is read.
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfPkg: Int = getColumnIndexOrThrow(_stmt, "pkg")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfInstallTime: Int = getColumnIndexOrThrow(_stmt, "installTime")
        val _columnIndexOfHolderTime: Int = getColumnIndexOrThrow(_stmt, "holderTime")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfAliasLabel: Int = getColumnIndexOrThrow(_stmt, "aliasLabel")
        val _columnIndexOfSlave: Int = getColumnIndexOrThrow(_stmt, "slave")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfAliasIcon: Int = getColumnIndexOrThrow(_stmt, "aliasIcon")
        val _columnIndexOfClone: Int = getColumnIndexOrThrow(_stmt, "clone")
        val _columnIndexOfValid: Int = getColumnIndexOrThrow(_stmt, "valid")
        val _columnIndexOfHide: Int = getColumnIndexOrThrow(_stmt, "hide")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfPwd: Int = getColumnIndexOrThrow(_stmt, "pwd")
        val _columnIndexOfLaunched: Int = getColumnIndexOrThrow(_stmt, "launched")
        val _columnIndexOfHolderStr1: Int = getColumnIndexOrThrow(_stmt, "holder_str1")
        val _columnIndexOfHolderStr2: Int = getColumnIndexOrThrow(_stmt, "holder_str2")
        val _columnIndexOfHolderLong1: Int = getColumnIndexOrThrow(_stmt, "holder_long1")
        val _columnIndexOfHolderLong2: Int = getColumnIndexOrThrow(_stmt, "holder_long2")
        val _result: AppInfoEntity?
        if (_stmt.step()) {
          val _tmpSpace: Int
          // toInt keeps only the low 32 bits of the stored long, so values outside the Int range
          // come back altered.
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_columnIndexOfPkg)
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpInstallTime: Instant
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfInstallTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfInstallTime)
          }
          val _tmp_1: Instant? = converter.fromEpochMillis(_tmp)
          // installTime is non-null in the entity. A NULL column, or a null from the converter,
          // therefore stops the read with an IllegalStateException from error instead of building
          // a partial entity.
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpInstallTime = _tmp_1
          }
          val _tmpHolderTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfHolderTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfHolderTime)
          }
          val _tmp_3: Instant? = converter.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpHolderTime = _tmp_3
          }
          val _tmpLabel: String
          _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          val _tmpAliasLabel: String
          _tmpAliasLabel = _stmt.getText(_columnIndexOfAliasLabel)
          val _tmpSlave: String
          _tmpSlave = _stmt.getText(_columnIndexOfSlave)
          val _tmpIcon: String
          _tmpIcon = _stmt.getText(_columnIndexOfIcon)
          val _tmpAliasIcon: String
          _tmpAliasIcon = _stmt.getText(_columnIndexOfAliasIcon)
          val _tmpClone: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfClone).toInt()
          // Any nonzero integer counts as true. For example, a stored 2 reads as true and 0 as
          // false.
          _tmpClone = _tmp_4 != 0
          val _tmpValid: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfValid).toInt()
          _tmpValid = _tmp_5 != 0
          val _tmpHide: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfHide).toInt()
          _tmpHide = _tmp_6 != 0
          val _tmpLocked: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_7 != 0
          val _tmpPwd: String
          _tmpPwd = _stmt.getText(_columnIndexOfPwd)
          val _tmpLaunched: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfLaunched).toInt()
          _tmpLaunched = _tmp_8 != 0
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_columnIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_columnIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_columnIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_columnIndexOfHolderLong2)
          // Arguments are passed by position, so their order must match the AppInfoEntity
          // constructor.
          _result = AppInfoEntity(_tmpSpace,_tmpPkg,_tmpStatus,_tmpInstallTime,_tmpHolderTime,_tmpLabel,_tmpAliasLabel,_tmpSlave,_tmpIcon,_tmpAliasIcon,_tmpClone,_tmpValid,_tmpHide,_tmpLocked,_tmpPwd,_tmpLaunched,_tmpHolderStr1,_tmpHolderStr2,_tmpHolderLong1,_tmpHolderLong2)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only holderTime for the matching pair inside a write transaction. When no row matches,
   * nothing changes.
   */
  public override suspend fun updateHolderTime(space: Int, pkg: String, holderTime: Instant) {
    val _sql: String = "UPDATE tb_info_app SET holderTime = ? WHERE space = ? AND pkg = ?"
    return performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The Instant is written with toEpochMilliseconds directly rather than through converter.
        // For example, an instant 1.5 seconds after the epoch is stored as 1500.
        _stmt.bindLong(1, holderTime.toEpochMilliseconds())
        _stmt.bindLong(2, space.toLong())
        _stmt.bindText(3, pkg)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
