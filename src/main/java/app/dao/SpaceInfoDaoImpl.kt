/*
 * Reads and writes the tb_info_space table as SpaceInfoEntity objects, and joins each space with
 * its tb_info_app rows for the filtered view. Writes use two adapters built once in init. One is
 * an insert that skips clashing rows and returns an id per row. The other is an upsert that
 * inserts and falls back to an UPDATE keyed on space. Reads decode booleans from integers and
 * timestamps through one shared InstantConverter, and both single-row reads throw when nothing
 * matches. observeSpacesFiltered steps its query twice: first to collect space keys, then, after
 * __fetchRelationshipTbInfoApp has filled one app list per key, to build each
 * PopulatedAppInfoEntity with its list.
 */
package app.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import app.datetime.InstantConverter
import app.info.AppInfoEntity
import app.info.PopulatedAppInfoEntity
import app.info.SpaceInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SpaceInfoDaoImpl(
  __db: RoomDatabase,
) : SpaceInfoDao {
  private val db: RoomDatabase

  /**
   * Shared by every bind and read in this class, so times written by either adapter are decoded by
   * the same converter.
   */
  private val __converters: InstantConverter

  /**
   * Used only by insertAndReturnIds; OR IGNORE leaves an existing row untouched when a new one
   * clashes with it.
   */
  private val __insertIgnoreAdapterOfSpaceInfoEntity: EntityInsertAdapter<SpaceInfoEntity>

  /**
   * Used only by upsert; it pairs a plain INSERT with an UPDATE that runs for each row whose
   * insert fails on a unique constraint.
   */
  private val __upsertAdapterOfSpaceInfoEntity: EntityUpsertAdapter<SpaceInfoEntity>
  init {
    this.db = __db
    this.__converters = InstantConverter()
    this.__insertIgnoreAdapterOfSpaceInfoEntity = object : EntityInsertAdapter<SpaceInfoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `tb_info_space` (`space`,`hide`,`locked`,`pwd`,`aliasTitle`,`installTime`,`holderTime`) VALUES (?,?,?,?,?,?,?)"

      // Seven binds in the column order of createQuery; hide and locked go in as 1 for true and 0
      // for false.
      protected override fun bind(statement: SQLiteStatement, entity: SpaceInfoEntity) {
        statement.bindLong(1, entity.space.toLong())
        val _tmp: Int = if (entity.hide) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        val _tmp_1: Int = if (entity.locked) 1 else 0
        statement.bindLong(3, _tmp_1.toLong())
        statement.bindText(4, entity.pwd)
        statement.bindText(5, entity.aliasTitle)
        val _tmp_2: Instant = entity.installTime
        // A null from the converter becomes SQL NULL; every reader in this class throws on such a
        // value, so it can be stored but not read back.
        val _tmp_3: Long? = __converters.toEpochMillis(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_3)
        }
        val _tmp_4: Instant = entity.holderTime
        val _tmp_5: Long? = __converters.toEpochMillis(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_5)
        }
      }
    }
    // Both halves bind the same seven values in the same order. The update also binds space again
    // as its eighth argument, for the WHERE match.
    this.__upsertAdapterOfSpaceInfoEntity = EntityUpsertAdapter<SpaceInfoEntity>(
        object : EntityInsertAdapter<SpaceInfoEntity>() {
          // No conflict clause here: a clashing row must make this INSERT fail so that the upsert
          // adapter switches to the UPDATE below.
          protected override fun createQuery(): String =
              "INSERT INTO `tb_info_space` (`space`,`hide`,`locked`,`pwd`,`aliasTitle`,`installTime`,`holderTime`) VALUES (?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: SpaceInfoEntity) {
            statement.bindLong(1, entity.space.toLong())
            val _tmp: Int = if (entity.hide) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            val _tmp_1: Int = if (entity.locked) 1 else 0
            statement.bindLong(3, _tmp_1.toLong())
            statement.bindText(4, entity.pwd)
            statement.bindText(5, entity.aliasTitle)
            val _tmp_2: Instant = entity.installTime
            val _tmp_3: Long? = __converters.toEpochMillis(_tmp_2)
            if (_tmp_3 == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, _tmp_3)
            }
            val _tmp_4: Instant = entity.holderTime
            val _tmp_5: Long? = __converters.toEpochMillis(_tmp_4)
            if (_tmp_5 == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmp_5)
            }
          }
        },
        object : EntityDeleteOrUpdateAdapter<SpaceInfoEntity>() {
          // space is both set and matched, so the update rewrites the row whose space equals the
          // entity's own space and never moves a row to another key.
          protected override fun createQuery(): String =
              "UPDATE `tb_info_space` SET `space` = ?,`hide` = ?,`locked` = ?,`pwd` = ?,`aliasTitle` = ?,`installTime` = ?,`holderTime` = ? WHERE `space` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: SpaceInfoEntity) {
            statement.bindLong(1, entity.space.toLong())
            val _tmp: Int = if (entity.hide) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            val _tmp_1: Int = if (entity.locked) 1 else 0
            statement.bindLong(3, _tmp_1.toLong())
            statement.bindText(4, entity.pwd)
            statement.bindText(5, entity.aliasTitle)
            val _tmp_2: Instant = entity.installTime
            val _tmp_3: Long? = __converters.toEpochMillis(_tmp_2)
            if (_tmp_3 == null) {
              statement.bindNull(6)
            } else {
              statement.bindLong(6, _tmp_3)
            }
            val _tmp_4: Instant = entity.holderTime
            val _tmp_5: Long? = __converters.toEpochMillis(_tmp_4)
            if (_tmp_5 == null) {
              statement.bindNull(7)
            } else {
              statement.bindLong(7, _tmp_5)
            }
            // The eighth placeholder is the WHERE value; with space 3, the statement ends in WHERE
            // space = 3.
            statement.bindLong(8, entity.space.toLong())
          }
        }
    )
  }

  /**
   * Runs every upsert in one write transaction, so an error on one entity rolls back the ones
   * before it.
   */
  public override suspend fun upsert(spaces: List<SpaceInfoEntity>): Unit = performSuspending(db,
      false, true) { _connection ->
    __upsertAdapterOfSpaceInfoEntity.upsert(_connection, spaces)
  }

  /**
   * Returns one id per input entity, in input order, and an entity skipped by OR IGNORE yields -1.
   * With two entities where only the second already exists, the result is a new row id followed by
   * -1.
   */
  public override suspend fun insertAndReturnIds(space: List<SpaceInfoEntity>): List<Long> {
    return performSuspending(db, false, true) { _connection ->
      val _result: List<Long> = __insertIgnoreAdapterOfSpaceInfoEntity.insertAndReturnIdsList(_connection, space)
      _result
    }
  }

  /**
   * Emits the matching row, and emits again after every change to tb_info_space. When no row
   * matches, the flow fails with IllegalStateException instead of emitting null.
   */
  public override fun observeSpaceById(spaceId: Int): Flow<SpaceInfoEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM tb_info_space
        |        WHERE space = ?
        |    
        """.trimMargin()
    return createFlow(db, false, arrayOf("tb_info_space")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, spaceId.toLong())
        // Columns are found by name since SELECT * leaves their order to the table; any missing
        // column throws.
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfHide: Int = getColumnIndexOrThrow(_stmt, "hide")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfPwd: Int = getColumnIndexOrThrow(_stmt, "pwd")
        val _columnIndexOfAliasTitle: Int = getColumnIndexOrThrow(_stmt, "aliasTitle")
        val _columnIndexOfInstallTime: Int = getColumnIndexOrThrow(_stmt, "installTime")
        val _columnIndexOfHolderTime: Int = getColumnIndexOrThrow(_stmt, "holderTime")
        val _result: SpaceInfoEntity
        if (_stmt.step()) {
          val _tmpSpace: Int
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpHide: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHide).toInt()
          // Any nonzero stored value reads as true, so 1 and 2 both give true and only 0 gives
          // false.
          _tmpHide = _tmp != 0
          val _tmpLocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_1 != 0
          val _tmpPwd: String
          _tmpPwd = _stmt.getText(_columnIndexOfPwd)
          val _tmpAliasTitle: String
          _tmpAliasTitle = _stmt.getText(_columnIndexOfAliasTitle)
          val _tmpInstallTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfInstallTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfInstallTime)
          }
          val _tmp_3: Instant? = __converters.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpInstallTime = _tmp_3
          }
          val _tmpHolderTime: Instant
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfHolderTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfHolderTime)
          }
          val _tmp_5: Instant? = __converters.fromEpochMillis(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpHolderTime = _tmp_5
          }
          _result = SpaceInfoEntity(space = _tmpSpace, hide = _tmpHide, locked = _tmpLocked, pwd =
              _tmpPwd, aliasTitle = _tmpAliasTitle, installTime = _tmpInstallTime, holderTime =
              _tmpHolderTime)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.jalbetro.tools.gp.core.database.model.SpaceInfoEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns space rows sorted by space ascending, each paired with its app rows. The space list
   * narrows the result only when filterEnabled is true.
   */
  public override fun observeSpacesFiltered(filterEnabled: Boolean, spaces: List<Int>?):
      Flow<List<PopulatedAppInfoEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("\n")
    _stringBuilder.append("        SELECT * FROM tb_info_space")
    _stringBuilder.append("\n")
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("\n")
    _stringBuilder.append("            CASE WHEN ")
    // This first placeholder takes filterEnabled as 1 or 0, which CASE WHEN tests as true or
    // false. The IN-list placeholders follow it, so list binding starts at index 2.
    _stringBuilder.append("?")
    _stringBuilder.append("\n")
    _stringBuilder.append("                THEN space IN (")
    // A null list still gets one placeholder, which is bound to NULL below. With filterEnabled
    // true, space IN (NULL) matches nothing; with it false, the ELSE branch keeps every row.
    val _inputSize: Int = spaces?.size ?: 1
    // With spaces [4, 7], this gives IN (?,?), so the query has three placeholders: the flag at
    // index 1, 4 at index 2 and 7 at index 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("                ELSE 1")
    _stringBuilder.append("\n")
    _stringBuilder.append("            END")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ORDER BY space ASC")
    _stringBuilder.append("\n")
    _stringBuilder.append("        ")
    val _sql: String = _stringBuilder.toString()
    // true runs the query in a transaction, so both passes and the app lookup see the same data.
    // The flow also watches tb_info_app, because app rows are part of each emitted item.
    return createFlow(db, true, arrayOf("tb_info_app", "tb_info_space")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (filterEnabled) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        if (spaces == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item: Int in spaces) {
            _stmt.bindLong(_argIndex, _item.toLong())
            _argIndex++
          }
        }
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfHide: Int = getColumnIndexOrThrow(_stmt, "hide")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfPwd: Int = getColumnIndexOrThrow(_stmt, "pwd")
        val _columnIndexOfAliasTitle: Int = getColumnIndexOrThrow(_stmt, "aliasTitle")
        val _columnIndexOfInstallTime: Int = getColumnIndexOrThrow(_stmt, "installTime")
        val _columnIndexOfHolderTime: Int = getColumnIndexOrThrow(_stmt, "holderTime")
        // Maps each space key to the list its app rows will be added to; the first pass only
        // creates empty lists.
        val _collectionApps: LongSparseArray<MutableList<AppInfoEntity>> =
            LongSparseArray<MutableList<AppInfoEntity>>()
        // First pass: only the space column is read, giving one key per result row.
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfSpace)
          // A key seen twice keeps its first list, so rows sharing a space value would share one
          // app list.
          if (!_collectionApps.containsKey(_key)) {
            _collectionApps.put(_key, mutableListOf<AppInfoEntity>())
          }
        }
        // Rewinds the statement so the second loop steps the same result rows again; the bound
        // arguments stay in place.
        _stmt.reset()
        // Must run before the second pass, which reads the filled lists out of the map.
        __fetchRelationshipTbInfoApp(_connection, _collectionApps)
        val _result: MutableList<PopulatedAppInfoEntity> = mutableListOf<PopulatedAppInfoEntity>()
        // Second pass over the same rows: builds each SpaceInfoEntity and pairs it with its app
        // list.
        while (_stmt.step()) {
          val _item_1: SpaceInfoEntity
          val _tmpSpace: Int
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpHide: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfHide).toInt()
          _tmpHide = _tmp_1 != 0
          val _tmpLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_2 != 0
          val _tmpPwd: String
          _tmpPwd = _stmt.getText(_columnIndexOfPwd)
          val _tmpAliasTitle: String
          _tmpAliasTitle = _stmt.getText(_columnIndexOfAliasTitle)
          val _tmpInstallTime: Instant
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfInstallTime)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfInstallTime)
          }
          val _tmp_4: Instant? = __converters.fromEpochMillis(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpInstallTime = _tmp_4
          }
          val _tmpHolderTime: Instant
          val _tmp_5: Long?
          if (_stmt.isNull(_columnIndexOfHolderTime)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfHolderTime)
          }
          val _tmp_6: Instant? = __converters.fromEpochMillis(_tmp_5)
          if (_tmp_6 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpHolderTime = _tmp_6
          }
          _item_1 = SpaceInfoEntity(space = _tmpSpace, hide = _tmpHide, locked = _tmpLocked, pwd =
              _tmpPwd, aliasTitle = _tmpAliasTitle, installTime = _tmpInstallTime, holderTime =
              _tmpHolderTime)
          val _tmpAppsCollection: MutableList<AppInfoEntity>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfSpace)
          // Every key was added in the first pass over the same query, and both passes run in one
          // transaction, so this lookup hits.
          val _tmp_7: MutableList<AppInfoEntity>? = _collectionApps.get(_key_1)
          if (_tmp_7 != null) {
            _tmpAppsCollection = _tmp_7
          } else {
            error("Required value was null.")
          }
          val _item: PopulatedAppInfoEntity = PopulatedAppInfoEntity(entity = _item_1, appInfos = _tmpAppsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read that throws IllegalStateException when no row has this space, rather than
   * returning null. It is read-only and runs without a transaction.
   */
  public override suspend fun getSpaceById(spaceId: Int): SpaceInfoEntity {
    val _sql: String = """
        |
        |        SELECT * FROM tb_info_space
        |        WHERE space = ?
        |    
        """.trimMargin()
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, spaceId.toLong())
        val _columnIndexOfSpace: Int = getColumnIndexOrThrow(_stmt, "space")
        val _columnIndexOfHide: Int = getColumnIndexOrThrow(_stmt, "hide")
        val _columnIndexOfLocked: Int = getColumnIndexOrThrow(_stmt, "locked")
        val _columnIndexOfPwd: Int = getColumnIndexOrThrow(_stmt, "pwd")
        val _columnIndexOfAliasTitle: Int = getColumnIndexOrThrow(_stmt, "aliasTitle")
        val _columnIndexOfInstallTime: Int = getColumnIndexOrThrow(_stmt, "installTime")
        val _columnIndexOfHolderTime: Int = getColumnIndexOrThrow(_stmt, "holderTime")
        val _result: SpaceInfoEntity
        if (_stmt.step()) {
          val _tmpSpace: Int
          _tmpSpace = _stmt.getLong(_columnIndexOfSpace).toInt()
          val _tmpHide: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfHide).toInt()
          _tmpHide = _tmp != 0
          val _tmpLocked: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_1 != 0
          val _tmpPwd: String
          _tmpPwd = _stmt.getText(_columnIndexOfPwd)
          val _tmpAliasTitle: String
          _tmpAliasTitle = _stmt.getText(_columnIndexOfAliasTitle)
          val _tmpInstallTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfInstallTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfInstallTime)
          }
          val _tmp_3: Instant? = __converters.fromEpochMillis(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpInstallTime = _tmp_3
          }
          val _tmpHolderTime: Instant
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfHolderTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfHolderTime)
          }
          val _tmp_5: Instant? = __converters.fromEpochMillis(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpHolderTime = _tmp_5
          }
          _result = SpaceInfoEntity(space = _tmpSpace, hide = _tmpHide, locked = _tmpLocked, pwd =
              _tmpPwd, aliasTitle = _tmpAliasTitle, installTime = _tmpInstallTime, holderTime =
              _tmpHolderTime)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.jalbetro.tools.gp.core.database.model.SpaceInfoEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the tb_info_app rows whose space equals that list's key; keys
   * with no app rows keep an empty list.
   */
  private fun __fetchRelationshipTbInfoApp(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<AppInfoEntity>>) {
    // No keys means nothing to fetch, so no statement is prepared.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay within SQLite's bound-parameter limit
    if (_map.size() > 999) {
      // true keeps each chunk's values as the caller's own lists, so rows fetched for a chunk land
      // directly in them. For example, 2,500 keys run as chunks of 999, 999 and 502.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipTbInfoApp(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // This column list fixes the result order that the hard-coded indices below rely on; adding or
    // moving a column here means renumbering them.
    _stringBuilder.append("SELECT `space`,`pkg`,`status`,`installTime`,`holderTime`,`label`,`aliasLabel`,`slave`,`icon`,`aliasIcon`,`clone`,`valid`,`hide`,`locked`,`pwd`,`launched`,`holder_str1`,`holder_str2`,`holder_long1`,`holder_long2` FROM `tb_info_app` WHERE `space` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binds the keys in the map's own key order, one placeholder each, starting at index 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "space")
      // -1 means the result has no space column, and the method returns with every list left as it
      // was.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfSpace: Int = 0
      val _columnIndexOfPkg: Int = 1
      val _columnIndexOfStatus: Int = 2
      val _columnIndexOfInstallTime: Int = 3
      val _columnIndexOfHolderTime: Int = 4
      val _columnIndexOfLabel: Int = 5
      val _columnIndexOfAliasLabel: Int = 6
      val _columnIndexOfSlave: Int = 7
      val _columnIndexOfIcon: Int = 8
      val _columnIndexOfAliasIcon: Int = 9
      val _columnIndexOfClone: Int = 10
      val _columnIndexOfValid: Int = 11
      val _columnIndexOfHide: Int = 12
      val _columnIndexOfLocked: Int = 13
      val _columnIndexOfPwd: Int = 14
      val _columnIndexOfLaunched: Int = 15
      val _columnIndexOfHolderStr1: Int = 16
      val _columnIndexOfHolderStr2: Int = 17
      val _columnIndexOfHolderLong1: Int = 18
      val _columnIndexOfHolderLong2: Int = 19
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows are routed by their space value; a row whose key is absent from the map is skipped.
        val _tmpRelation: MutableList<AppInfoEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AppInfoEntity
          val _tmpSpace: Int
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfSpace).toInt()
          _tmpSpace = _tmp
          val _tmpPkg: String
          _tmpPkg = _stmt.getText(_columnIndexOfPkg)
          val _tmpStatus: Int
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfStatus).toInt()
          _tmpStatus = _tmp_1
          val _tmpInstallTime: Instant
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfInstallTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfInstallTime)
          }
          val _tmp_3: Instant? = __converters.fromEpochMillis(_tmp_2)
          // A NULL time in any app row aborts the whole fetch with IllegalStateException, and with
          // it the caller's query.
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpInstallTime = _tmp_3
          }
          val _tmpHolderTime: Instant
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfHolderTime)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfHolderTime)
          }
          val _tmp_5: Instant? = __converters.fromEpochMillis(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlinx.datetime.Instant', but it was NULL.")
          } else {
            _tmpHolderTime = _tmp_5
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
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfClone).toInt()
          // Like the other flags, clone reads as true for any nonzero stored value.
          _tmpClone = _tmp_6 != 0
          val _tmpValid: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfValid).toInt()
          _tmpValid = _tmp_7 != 0
          val _tmpHide: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfHide).toInt()
          _tmpHide = _tmp_8 != 0
          val _tmpLocked: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfLocked).toInt()
          _tmpLocked = _tmp_9 != 0
          val _tmpPwd: String
          _tmpPwd = _stmt.getText(_columnIndexOfPwd)
          val _tmpLaunched: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfLaunched).toInt()
          _tmpLaunched = _tmp_10 != 0
          val _tmpHolderStr1: String
          _tmpHolderStr1 = _stmt.getText(_columnIndexOfHolderStr1)
          val _tmpHolderStr2: String
          _tmpHolderStr2 = _stmt.getText(_columnIndexOfHolderStr2)
          val _tmpHolderLong1: Long
          _tmpHolderLong1 = _stmt.getLong(_columnIndexOfHolderLong1)
          val _tmpHolderLong2: Long
          _tmpHolderLong2 = _stmt.getLong(_columnIndexOfHolderLong2)
          _item_1 =
              AppInfoEntity(space = _tmpSpace, pkg = _tmpPkg, status = _tmpStatus, installTime =
              _tmpInstallTime, holderTime = _tmpHolderTime, label = _tmpLabel, aliasLabel =
              _tmpAliasLabel, slave = _tmpSlave, icon = _tmpIcon, aliasIcon = _tmpAliasIcon, clone
              = _tmpClone, valid = _tmpValid, hide = _tmpHide, locked = _tmpLocked, pwd = _tmpPwd,
              launched = _tmpLaunched, holderStr1 = _tmpHolderStr1, holderStr2 = _tmpHolderStr2,
              holderLong1 = _tmpHolderLong1, holderLong2 = _tmpHolderLong2)
          // Added to the list held in the map, so the caller finds the row under that space once
          // this method returns.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closed in finally, so the statement is released on the early return above and on any
      // conversion error.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no converter classes; the converter used here is built directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
