/*
 * Sets up and checks the stored schema of a database with five checked tables, and hands out six
 * data-access objects that all share this instance. createOpenHelper wraps an anonymous delegate
 * in a RoomOpenHelper and registers it as the callback of a helper built by the configured
 * factory; the delegate supplies the steps for creating, dropping, opening, migrating and checking
 * the schema. onOpen stores the connection and starts invalidation tracking before any user
 * callback runs, and createInvalidationTracker gives the tracker the table names to watch. Each
 * DAO getter builds its implementation once, under this object's lock, and caches it in a volatile
 * field.
 */
package org.jalbetro.engine.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import org.jalbetro.engine.AccountDao;
import org.jalbetro.engine.AccountDao_Impl;
import org.jalbetro.engine.AppDatabase;
import org.jalbetro.engine.CancellationHelper;
import org.jalbetro.engine.DatabaseConfiguration;
import org.jalbetro.engine.DatabaseConnection;
import org.jalbetro.engine.HistoryDao;
import org.jalbetro.engine.HistoryDao_Impl;
import org.jalbetro.engine.OpenHelper;
import org.jalbetro.engine.PageDao;
import org.jalbetro.engine.PageDao_Impl;
import org.jalbetro.engine.RecordDao;
import org.jalbetro.engine.RecordDao_Impl;
import org.jalbetro.engine.RoomOpenHelper;
import org.jalbetro.engine.StringDecoder;
import org.jalbetro.engine.TableInfo;
import org.jalbetro.engine.TokenDao;
import org.jalbetro.engine.TokenDao_Impl;
import org.jalbetro.engine.UserDao;
import org.jalbetro.engine.UserDao_Impl;

/**
 * Concrete database that fills in EngineDatabase's hooks: open-helper and tracker creation,
 * converter and migration lists, and one getter per DAO.
 */
public final class EngineDatabase_Impl extends EngineDatabase {
  /**
   * Cached DAO instances stay null until the matching getter first runs; they are volatile so a
   * thread that reads a non-null reference outside the lock sees an object fully built by the
   * thread that assigned it inside the lock.
   */
  public volatile UserDao _userDao;
  public volatile HistoryDao _historyDao;
  public volatile PageDao _pageDao;
  public volatile TokenDao _tokenDao;
  public volatile AccountDao _accountDao;
  public volatile RecordDao _recordDao;

  /**
   * Returns the helper made by config.factory, configured with the caller's context and database
   * name and with the RoomOpenHelper below as its callback.
   */
  @Override
  public OpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is built with 1 and passed to RoomOpenHelper along with config and two decoded
    // strings; its methods get the connection as an argument, and only onOpen keeps it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs eleven decoded statements in order on the given connection; if execSql throws on one,
      // the later ones are not run.
      @Override
      public void createAllTables(final DatabaseConnection db) {
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
      }

      // Runs five decoded statements, then notifies each registered callback of the destructive
      // migration, so callbacks hear of it only after every statement has run.
      @Override
      public void dropAllTables(final DatabaseConnection db) {
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        db.execSql(StringDecoder.decode("", ""));
        // The callback list is read once into a local; when it is null, notification is skipped
        // rather than failing.
        final List<? extends AppDatabase.Callback> _callbacks = EngineDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (AppDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Stores the connection in database and binds the invalidation tracker to it before any
      // callback's onOpen, so callbacks run with both already set.
      @Override
      public void onOpen(final DatabaseConnection db) {
        EngineDatabase_Impl.this.database = db;
        EngineDatabase_Impl.this.initInvalidationTracker(db);
        final List<? extends AppDatabase.Callback> _callbacks = EngineDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (AppDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Only forwards to the callbacks, in list order; the table statements themselves are in
      // createAllTables.
      @Override
      public void onCreate(final DatabaseConnection db) {
        final List<? extends AppDatabase.Callback> _callbacks = EngineDatabase_Impl.this.callbacks;
        if (_callbacks != null) {
          for (AppDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final DatabaseConnection db) {
        // do nothing
      }

      // After migration the connection goes to CancellationHelper.postMigrate, the only work the
      // delegate does at that point.
      @Override
      public void onPostMigrate(final DatabaseConnection db) {
        CancellationHelper.postMigrate(db);
      }

      // Checks five tables in turn: for each, it builds the expected TableInfo from its columns,
      // foreign keys and indices, reads the stored one with TableInfo.read and compares the two
      // with equals. The first mismatch returns a failed result, so later tables go unchecked. Its
      // message joins a decoded prefix, the expected info, a decoded separator and the found info.
      // Only when all five match is a success returned.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final DatabaseConnection db) {
        // Capacity 8 matches the eight columns put below; every column gets null as its fifth
        // argument and 1 as its last, while the fourth argument is 1 and 2 on the first two
        // columns and 0 on the rest.
        final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(8);
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 2, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        // The last two columns pass false as the third argument where the first six pass true;
        // each value here has to agree with what TableInfo.read reports for the stored table, or
        // the equals check below fails.
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        // No foreign keys are expected, so the set stays empty but is still part of the expected
        // info.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet = new HashSet<TableInfo.Index>(1);
        // One index, flagged true, over two columns; the second list also has two decoded entries,
        // one for each column.
        _indicesSet.add(new TableInfo.Index(StringDecoder.decode("", ""), true, Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", "")), Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", ""))));
        final TableInfo _infoRecord = new TableInfo(StringDecoder.decode("", ""), _columnsEntries, _foreignKeysSet, _indicesSet);
        // The stored side comes from the live connection, so this check reflects whatever schema
        // the file actually holds, not what createAllTables would make.
        final TableInfo _existingRecord = TableInfo.read(db, StringDecoder.decode("", ""));
        if (!_infoRecord.equals(_existingRecord)) {
          // Both infos are concatenated through their string forms, so the failure message shows
          // the expected and found layouts together.
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord + StringDecoder.decode("", "") + _existingRecord);
        }
        // Second table: ten columns, with 1 in the fourth argument only on the first, false as the
        // third argument on the last two, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsEntries1 = new HashMap<String, TableInfo.Column>(10);
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries1.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet1 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet1 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecord1 = new TableInfo(StringDecoder.decode("", ""), _columnsEntries1, _foreignKeysSet1, _indicesSet1);
        final TableInfo _existingRecord1 = TableInfo.read(db, StringDecoder.decode("", ""));
        if (!_infoRecord1.equals(_existingRecord1)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord1 + StringDecoder.decode("", "") + _existingRecord1);
        }
        // Third table: capacity 25 for the twenty-five columns below, with 1 and 2 on the first
        // two and false as the third argument on columns 14, 15, 16, 21, 24 and 25, counting from
        // the top.
        final HashMap<String, TableInfo.Column> _columnsEntries2 = new HashMap<String, TableInfo.Column>(25);
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 2, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries2.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet2 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet2 = new HashSet<TableInfo.Index>(1);
        // A single index flagged true over two columns, laid out like the first table's.
        _indicesSet2.add(new TableInfo.Index(StringDecoder.decode("", ""), true, Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", "")), Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", ""))));
        final TableInfo _infoRecord2 = new TableInfo(StringDecoder.decode("", ""), _columnsEntries2, _foreignKeysSet2, _indicesSet2);
        final TableInfo _existingRecord2 = TableInfo.read(db, StringDecoder.decode("", ""));
        if (!_infoRecord2.equals(_existingRecord2)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord2 + StringDecoder.decode("", "") + _existingRecord2);
        }
        // Fourth table: eight columns, only the first carrying 1 in the fourth argument, false on
        // the last two, and one index.
        final HashMap<String, TableInfo.Column> _columnsEntries3 = new HashMap<String, TableInfo.Column>(8);
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries3.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet3 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet3 = new HashSet<TableInfo.Index>(1);
        // Unlike the other indices, this one covers a single column, so both lists hold one entry.
        _indicesSet3.add(new TableInfo.Index(StringDecoder.decode("", ""), true, Arrays.asList(StringDecoder.decode("", "")), Arrays.asList(StringDecoder.decode("", ""))));
        final TableInfo _infoRecord3 = new TableInfo(StringDecoder.decode("", ""), _columnsEntries3, _foreignKeysSet3, _indicesSet3);
        final TableInfo _existingRecord3 = TableInfo.read(db, StringDecoder.decode("", ""));
        if (!_infoRecord3.equals(_existingRecord3)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord3 + StringDecoder.decode("", "") + _existingRecord3);
        }
        // Fifth table: eight columns with 1 and 2 on the first two, and false as the third
        // argument on the fourth, seventh and eighth.
        final HashMap<String, TableInfo.Column> _columnsEntries4 = new HashMap<String, TableInfo.Column>(8);
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 1, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 2, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true, 0, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        _columnsEntries4.put(StringDecoder.decode("", ""), new TableInfo.Column(StringDecoder.decode("", ""), StringDecoder.decode("", ""), false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSet4 = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSet4 = new HashSet<TableInfo.Index>(1);
        // Two-column index flagged true; it is the last expected structure before the fifth
        // comparison.
        _indicesSet4.add(new TableInfo.Index(StringDecoder.decode("", ""), true, Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", "")), Arrays.asList(StringDecoder.decode("", ""),StringDecoder.decode("", ""))));
        final TableInfo _infoRecord4 = new TableInfo(StringDecoder.decode("", ""), _columnsEntries4, _foreignKeysSet4, _indicesSet4);
        final TableInfo _existingRecord4 = TableInfo.read(db, StringDecoder.decode("", ""));
        if (!_infoRecord4.equals(_existingRecord4)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("", "") + _infoRecord4 + StringDecoder.decode("", "") + _existingRecord4);
        }
        // Reached only when all five comparisons matched, so there is no message to give.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    // This configuration is what connects the factory-built helper to _openHelper, and through it
    // to the delegate above.
    final OpenHelper.Configuration _builder = OpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final OpenHelper _openHelper1 = config.factory.create(_builder);
    return _openHelper1;
  }

  /**
   * No shadow tables or views are declared, so both maps are empty and sized 0; the tracker gets
   * this database and five decoded table names, the same count as the tables checked in
   * onValidateSchema.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""),StringDecoder.decode("", ""));
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports; five entries call
   * getRequiredConverters, while UserDao uses UserDao_Impl.emptyList. A new map is built on each
   * call, so a caller changing it does not affect later calls.
   */
  @Override
  public Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.emptyList());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PageDao.class, PageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TokenDao.class, TokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccountDao.class, AccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * A new empty set on each call: this database declares no auto-migration specs.
   */
  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet<Object> _autoMigrationSpecsSet = new HashSet<Object>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns a new empty list whatever map is passed, so no auto-migrations are supplied.
   */
  @Override
  public List getAutoMigrations(final Map autoMigrationSpecs) {
    final List<Object> _autoMigrations = new ArrayList<Object>();
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the field is set, and
   * the second null test inside synchronized(this) keeps two threads that both saw null from each
   * building an instance. The DAO is built with this database as its argument.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      // The lock is this database object, shared by all six getters, so first-time creation of
      // different DAOs waits on one monitor.
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same pattern as userDao, creating PageDao_Impl at most once and returning the cached one
   * afterwards.
   */
  @Override
  public PageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  /**
   * Same pattern, for TokenDao_Impl; a thread that loses the race inside the lock returns the
   * instance the winner stored.
   */
  @Override
  public TokenDao tokenDao() {
    if (_tokenDao != null) {
      return _tokenDao;
    } else {
      synchronized(this) {
        if(_tokenDao == null) {
          _tokenDao = new TokenDao_Impl(this);
        }
        return _tokenDao;
      }
    }
  }

  /**
   * Same pattern, for RecordDao_Impl, with the volatile field making the unlocked fast path valid.
   */
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDao_Impl(this);
        }
        return _recordDao;
      }
    }
  }

  /**
   * Same pattern, for AccountDao_Impl.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Same pattern, for HistoryDao_Impl, the last of the six cached DAOs.
   */
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
