/*
 * Implements the abstract GeekDatabase on Room's connection-based API: a version 2 schema of nine
 * tables, plus one lazily built DAO instance per DAO field. createOpenDelegate supplies the
 * callbacks Room runs while opening the file. createAllTables builds the tables and stamps
 * room_master_table, onValidateSchema compares each expected table with what TableInfo.read finds,
 * and onOpen readies the invalidation tracker on the connection. The nine table names are repeated
 * in createAllTables, dropAllTables, createInvalidationTracker and clearAllTables, and the four
 * lists must stay in step. Each DAO Impl receives this database as its constructor argument and is
 * shared after its first request.
 */
package com.jalbetro.tools.gp.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import app.dao.AppInfoDao
import app.dao.AppInfoDaoImpl
import app.dao.AdInfoDao as AdDao
import app.dao.AdInfoDaoImpl as AdDaoImpl
import app.dao.ChatMessageDao
import app.dao.ChatMessageDaoImpl
import app.dao.GoogleOrderDao
import app.dao.GoogleOrderDaoImpl
import app.dao.PkgPolicyDao
import app.dao.PkgPolicyDaoImpl
import app.dao.PluginInstallDao as PluginApkRequestDao
import app.dao.PluginInstallDaoImpl as PluginApkRequestDaoImpl
import app.dao.RecentSearchDao
import app.dao.RecentSearchDaoImpl
import app.dao.RequestInstallDao
import app.dao.RequestInstallDaoImpl
import app.dao.SpaceInfoDao
import app.dao.SpaceInfoDaoImpl
import app.dao.TokenDao

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GeekDatabase_Impl : GeekDatabase() {

    /**
     * Every DAO field uses a SYNCHRONIZED lazy. If two threads ask for the same DAO before it
     * exists, only one Impl is constructed and both callers get that instance. Later calls return
     * it without building another.
     */
    private val appInfoDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInfoDaoImpl(this) }

    private val requestInstallDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RequestInstallDaoImpl(this) }

    private val googleOrderDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoogleOrderDaoImpl(this) }

    private val spaceInfoDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpaceInfoDaoImpl(this) }

    /**
     * Built from the class imported under the alias PluginApkRequestDaoImpl. getPluginInstallDao
     * hands it out typed as the aliased PluginApkRequestDao interface.
     */
    private val pluginApkRequestDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PluginApkRequestDaoImpl(this) }

    private val pkgPolicyDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PkgPolicyDaoImpl(this) }

    private val chatMessageDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatMessageDaoImpl(this) }

    /**
     * AdDao and AdDaoImpl are import aliases, so getAdDao and the converter map refer to the same
     * types under these shorter names.
     */
    private val adDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdDaoImpl(this) }

    private val recentSearchDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecentSearchDaoImpl(this) }

    /**
     * The leading 2 is the schema version Room compares with the version stored in the file to
     * decide whether migrations must run. The third string is a second identity value Room also
     * accepts when it checks room_master_table on open.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate {
        // The first string is the same value the last statement of createAllTables writes into room_master_table
        // as identity_hash, so the two must be changed together.
        val _openDelegate = object : RoomOpenDelegate(2, "181244845332b6060a82e875e155882c", "504a406e6dfdb27c961fcf1c27bcce91") {
            // Runs on a freshly created file. When Room falls back to a destructive rebuild, it
            // runs after dropAllTables. Statement order does not matter, because no table
            // references another.
            override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS lets these statements run against a file that already holds the
                // tables without raising an error. An existing table with a different layout is
                // left as it is, and only onValidateSchema reports the difference.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_info_space` (`space` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `aliasTitle` TEXT NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, PRIMARY KEY(`space`))")
                // The key is the pair (space, pkg), so one package may appear once per space. For
                // example, rows (0, "a") and (1, "a") can coexist, but a second row (0, "a")
                // collides with the first.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_info_app` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, `label` TEXT NOT NULL, `aliasLabel` TEXT NOT NULL, `slave` TEXT NOT NULL, `icon` TEXT NOT NULL, `aliasIcon` TEXT NOT NULL, `clone` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `launched` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
                // query is the whole primary key, so the same query text can be stored only once.
                // Writing it again meets the existing row instead of adding another.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `recentSearchQueries` (`query` TEXT NOT NULL, `queriedDate` INTEGER NOT NULL, PRIMARY KEY(`query`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_info_ad` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Every name is backtick-quoted, which is what lets limit, an SQL keyword, serve
                // as a column name here.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_pkg_policy` (`pkg` TEXT NOT NULL, `label` TEXT NOT NULL, `image` TEXT NOT NULL, `type` INTEGER NOT NULL, `limit` INTEGER NOT NULL, `override` INTEGER NOT NULL, `policyId` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
                // Uses the same (space, pkg) composite key as tb_info_app, so each package has at
                // most one pending request row per space.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_request_install` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `slave` TEXT NOT NULL, `clone` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
                // Unlike the two tables above, only pluginPkg forms the key. Two requests that
                // share a pluginPkg collide even when their space or pkg differ.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_pluginapk_request_install` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `is64Bit` INTEGER NOT NULL, `pluginPkg` TEXT NOT NULL, `pluginPath` TEXT NOT NULL, `pluginStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`pluginPkg`))")
                // AUTOINCREMENT makes SQLite hand out ever-increasing ids and never reuse the id
                // of a deleted row. It also makes SQLite keep its own sqlite_sequence bookkeeping
                // table.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `image` TEXT, `video` TEXT)")
                // orderId, not uuid, is the key, so two rows with the same uuid but different
                // orderId values are both accepted.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tb_google_order` (`uuid` TEXT NOT NULL, `packageName` TEXT NOT NULL, `sku` TEXT NOT NULL, `userId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `consumeState` INTEGER NOT NULL, `orderTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
                // room_master_table is created after the app tables and is deliberately absent
                // from dropAllTables, the tracker list and clearAllTables.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id means INSERT OR REPLACE overwrites one row rather than adding rows.
                // The table therefore always holds exactly one identity_hash, which Room reads
                // back on later opens.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '181244845332b6060a82e875e155882c')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Drops the nine tables created in createAllTables, but not room_master_table. Any
                // table added there needs a matching line here, a check in onValidateSchema and a name in
                // createInvalidationTracker.
                connection.execSQL("DROP TABLE IF EXISTS `tb_info_space`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_info_app`")
                connection.execSQL("DROP TABLE IF EXISTS `recentSearchQueries`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_info_ad`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_pkg_policy`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_request_install`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_pluginapk_request_install`")
                connection.execSQL("DROP TABLE IF EXISTS `chat_message`")
                connection.execSQL("DROP TABLE IF EXISTS `tb_google_order`")
            }

            // Left empty because nothing extra has to happen after createAllTables on a new file.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs on every open, not only the first. The tracker built by
            // createInvalidationTracker is readied on this connection here, and without it
            // observers would not hear about writes to the nine tables.
            override fun onOpen(connection: SQLiteConnection) {
                this@GeekDatabase_Impl.internalInitInvalidationTracker(connection)
            }

            // Left empty because no work is needed once migrations have finished.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Before any migration runs, dropFtsSyncTriggers removes the triggers Room uses to
            // keep FTS tables in sync. No table in this schema is an FTS table, and the
            // shadow-table map given to the tracker is empty.
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Compares the expected schema of every table with the one found in the database.
            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // The Column arguments give, in order, the name, declared type, NOT NULL flag,
                // position in the primary key (0 when the column is not part of it) and default
                // value. All defaults are null, because no CREATE statement declares a DEFAULT.
                val _columnsTbInfoSpace = LinkedHashMap<String, TableInfo.Column>()
                // Key position 1 matches PRIMARY KEY(`space`) in the CREATE statement for
                // tb_info_space.
                _columnsTbInfoSpace.put("space", TableInfo.Column("space", "INTEGER", true, 1, null, 1))
                _columnsTbInfoSpace.put("hide", TableInfo.Column("hide", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("pwd", TableInfo.Column("pwd", "TEXT", true, 0, null, 1))
                _columnsTbInfoSpace.put("aliasTitle", TableInfo.Column("aliasTitle", "TEXT", true, 0, null, 1))
                _columnsTbInfoSpace.put("installTime", TableInfo.Column("installTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("holderTime", TableInfo.Column("holderTime", "INTEGER", true, 0, null, 1))
                // The foreign-key and index sets stay empty for every table, because no CREATE
                // statement declares either. Adding one to the table also requires adding it here.
                val _foreignKeysTbInfoSpace = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbInfoSpace = LinkedHashSet<TableInfo.Index>()
                val _infoTbInfoSpace = TableInfo("tb_info_space", _columnsTbInfoSpace, _foreignKeysTbInfoSpace, _indicesTbInfoSpace)
                val _existingTbInfoSpace = TableInfo.read(connection, "tb_info_space")
                // TableInfo equality compares the table's columns, foreign keys and indices. A
                // type, nullability or key-position mismatch in any column makes this check fail.
                if (!_infoTbInfoSpace.equals(_existingTbInfoSpace)) {
                    // The message pairs the table name with its entity class, followed by the
                    // expected and found layouts. On a failed result Room reports this text, so it
                    // is what a maintainer sees when the file and the code disagree.
                    return RoomOpenDelegate.ValidationResult(false, "tb_info_space(com.jalbetro.tools.gp.core.database.model.SpaceInfoEntity).\n Expected:\n" + _infoTbInfoSpace + "\n Found:\n" + _existingTbInfoSpace)
                }
                val _columnsTbInfoApp = LinkedHashMap<String, TableInfo.Column>()
                // The positions 1 for space and 2 for pkg follow the order in PRIMARY KEY(`space`,
                // `pkg`). Swapping them would make the check fail against the table
                // createAllTables builds.
                _columnsTbInfoApp.put("space", TableInfo.Column("space", "INTEGER", true, 1, null, 1))
                _columnsTbInfoApp.put("pkg", TableInfo.Column("pkg", "TEXT", true, 2, null, 1))
                _columnsTbInfoApp.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("installTime", TableInfo.Column("installTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holderTime", TableInfo.Column("holderTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("aliasLabel", TableInfo.Column("aliasLabel", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("slave", TableInfo.Column("slave", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("aliasIcon", TableInfo.Column("aliasIcon", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("clone", TableInfo.Column("clone", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("valid", TableInfo.Column("valid", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("hide", TableInfo.Column("hide", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("locked", TableInfo.Column("locked", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("pwd", TableInfo.Column("pwd", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("launched", TableInfo.Column("launched", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_str1", TableInfo.Column("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_str2", TableInfo.Column("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_long1", TableInfo.Column("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_long2", TableInfo.Column("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbInfoApp = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbInfoApp = LinkedHashSet<TableInfo.Index>()
                val _infoTbInfoApp = TableInfo("tb_info_app", _columnsTbInfoApp, _foreignKeysTbInfoApp, _indicesTbInfoApp)
                val _existingTbInfoApp = TableInfo.read(connection, "tb_info_app")
                if (!_infoTbInfoApp.equals(_existingTbInfoApp)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_info_app(com.jalbetro.tools.gp.core.database.model.AppInfoEntity).\n Expected:\n" + _infoTbInfoApp + "\n Found:\n" + _existingTbInfoApp)
                }
                val _columnsRecentSearchQueries = LinkedHashMap<String, TableInfo.Column>()
                // query has key position 1 and queriedDate has 0, matching the single-column key
                // of recentSearchQueries.
                _columnsRecentSearchQueries.put("query", TableInfo.Column("query", "TEXT", true, 1, null, 1))
                _columnsRecentSearchQueries.put("queriedDate", TableInfo.Column("queriedDate", "INTEGER", true, 0, null, 1))
                val _foreignKeysRecentSearchQueries = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesRecentSearchQueries = LinkedHashSet<TableInfo.Index>()
                val _infoRecentSearchQueries = TableInfo("recentSearchQueries", _columnsRecentSearchQueries, _foreignKeysRecentSearchQueries, _indicesRecentSearchQueries)
                val _existingRecentSearchQueries = TableInfo.read(connection, "recentSearchQueries")
                if (!_infoRecentSearchQueries.equals(_existingRecentSearchQueries)) {
                    return RoomOpenDelegate.ValidationResult(false, "recentSearchQueries(com.jalbetro.tools.gp.core.database.model.RecentSearchQueryEntity).\n Expected:\n" + _infoRecentSearchQueries + "\n Found:\n" + _existingRecentSearchQueries)
                }
                val _columnsTbInfoAd = LinkedHashMap<String, TableInfo.Column>()
                // The ad id is TEXT, so the key here is a string, not a rowid-style integer.
                _columnsTbInfoAd.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                _columnsTbInfoAd.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
                _columnsTbInfoAd.put("url", TableInfo.Column("url", "TEXT", true, 0, null, 1))
                _columnsTbInfoAd.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                _columnsTbInfoAd.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbInfoAd = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbInfoAd = LinkedHashSet<TableInfo.Index>()
                val _infoTbInfoAd = TableInfo("tb_info_ad", _columnsTbInfoAd, _foreignKeysTbInfoAd, _indicesTbInfoAd)
                val _existingTbInfoAd = TableInfo.read(connection, "tb_info_ad")
                if (!_infoTbInfoAd.equals(_existingTbInfoAd)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_info_ad(com.jalbetro.tools.gp.core.database.model.AdEntity).\n Expected:\n" + _infoTbInfoAd + "\n Found:\n" + _existingTbInfoAd)
                }
                val _columnsTbPkgPolicy = LinkedHashMap<String, TableInfo.Column>()
                _columnsTbPkgPolicy.put("pkg", TableInfo.Column("pkg", "TEXT", true, 1, null, 1))
                _columnsTbPkgPolicy.put("label", TableInfo.Column("label", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, 1))
                // The map key and column name are the plain word limit. TableInfo.read reports the
                // column name without the backticks used in the CREATE statement.
                _columnsTbPkgPolicy.put("limit", TableInfo.Column("limit", "INTEGER", true, 0, null, 1))
                _columnsTbPkgPolicy.put("override", TableInfo.Column("override", "INTEGER", true, 0, null, 1))
                _columnsTbPkgPolicy.put("policyId", TableInfo.Column("policyId", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("level", TableInfo.Column("level", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbPkgPolicy = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbPkgPolicy = LinkedHashSet<TableInfo.Index>()
                val _infoTbPkgPolicy = TableInfo("tb_pkg_policy", _columnsTbPkgPolicy, _foreignKeysTbPkgPolicy, _indicesTbPkgPolicy)
                val _existingTbPkgPolicy = TableInfo.read(connection, "tb_pkg_policy")
                if (!_infoTbPkgPolicy.equals(_existingTbPkgPolicy)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_pkg_policy(com.jalbetro.tools.gp.core.database.model.PkgPolicyEntity).\n Expected:\n" + _infoTbPkgPolicy + "\n Found:\n" + _existingTbPkgPolicy)
                }
                val _columnsTbRequestInstall = LinkedHashMap<String, TableInfo.Column>()
                // Mirrors tb_info_app's composite key, with space at position 1 and pkg at
                // position 2.
                _columnsTbRequestInstall.put("space", TableInfo.Column("space", "INTEGER", true, 1, null, 1))
                _columnsTbRequestInstall.put("pkg", TableInfo.Column("pkg", "TEXT", true, 2, null, 1))
                _columnsTbRequestInstall.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("slave", TableInfo.Column("slave", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("clone", TableInfo.Column("clone", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("requestTime", TableInfo.Column("requestTime", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_str1", TableInfo.Column("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_str2", TableInfo.Column("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_long1", TableInfo.Column("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_long2", TableInfo.Column("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbRequestInstall = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbRequestInstall = LinkedHashSet<TableInfo.Index>()
                val _infoTbRequestInstall = TableInfo("tb_request_install", _columnsTbRequestInstall, _foreignKeysTbRequestInstall, _indicesTbRequestInstall)
                val _existingTbRequestInstall = TableInfo.read(connection, "tb_request_install")
                if (!_infoTbRequestInstall.equals(_existingTbRequestInstall)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_request_install(com.jalbetro.tools.gp.core.database.model.RequestInstallEntity).\n Expected:\n" + _infoTbRequestInstall + "\n Found:\n" + _existingTbRequestInstall)
                }
                val _columnsTbPluginapkRequestInstall = LinkedHashMap<String, TableInfo.Column>()
                // space and pkg carry position 0 here even though they form the key elsewhere.
                // This matches a table keyed only on pluginPkg.
                _columnsTbPluginapkRequestInstall.put("space", TableInfo.Column("space", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("pkg", TableInfo.Column("pkg", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("is64Bit", TableInfo.Column("is64Bit", "INTEGER", true, 0, null, 1))
                // pluginPkg is the sole key column, so it alone has position 1.
                _columnsTbPluginapkRequestInstall.put("pluginPkg", TableInfo.Column("pluginPkg", "TEXT", true, 1, null, 1))
                _columnsTbPluginapkRequestInstall.put("pluginPath", TableInfo.Column("pluginPath", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("pluginStatus", TableInfo.Column("pluginStatus", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("requestTime", TableInfo.Column("requestTime", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_str1", TableInfo.Column("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_str2", TableInfo.Column("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_long1", TableInfo.Column("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_long2", TableInfo.Column("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbPluginapkRequestInstall = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbPluginapkRequestInstall = LinkedHashSet<TableInfo.Index>()
                val _infoTbPluginapkRequestInstall = TableInfo("tb_pluginapk_request_install", _columnsTbPluginapkRequestInstall, _foreignKeysTbPluginapkRequestInstall, _indicesTbPluginapkRequestInstall)
                val _existingTbPluginapkRequestInstall = TableInfo.read(connection, "tb_pluginapk_request_install")
                if (!_infoTbPluginapkRequestInstall.equals(_existingTbPluginapkRequestInstall)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_pluginapk_request_install(com.jalbetro.tools.gp.core.database.model.PluginApkRequestInstallEntity).\n Expected:\n" + _infoTbPluginapkRequestInstall + "\n Found:\n" + _existingTbPluginapkRequestInstall)
                }
                val _columnsChatMessage = LinkedHashMap<String, TableInfo.Column>()
                // The expected layout records only type, NOT NULL and key position 1.
                // AUTOINCREMENT is not one of the properties this column description carries.
                _columnsChatMessage.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
                _columnsChatMessage.put("author", TableInfo.Column("author", "TEXT", true, 0, null, 1))
                _columnsChatMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
                _columnsChatMessage.put("content", TableInfo.Column("content", "TEXT", true, 0, null, 1))
                // image and video are the only nullable columns in the whole schema, matching the
                // two TEXT columns without NOT NULL in chat_message. Marking either one true here
                // would no longer match the table that createAllTables creates.
                _columnsChatMessage.put("image", TableInfo.Column("image", "TEXT", false, 0, null, 1))
                _columnsChatMessage.put("video", TableInfo.Column("video", "TEXT", false, 0, null, 1))
                val _foreignKeysChatMessage = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesChatMessage = LinkedHashSet<TableInfo.Index>()
                val _infoChatMessage = TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage)
                val _existingChatMessage = TableInfo.read(connection, "chat_message")
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    return RoomOpenDelegate.ValidationResult(false, "chat_message(com.jalbetro.tools.gp.core.database.model.MessageEntity).\n Expected:\n" + _infoChatMessage + "\n Found:\n" + _existingChatMessage)
                }
                val _columnsTbGoogleOrder = LinkedHashMap<String, TableInfo.Column>()
                // uuid has key position 0 and orderId, further down, has 1, matching PRIMARY
                // KEY(`orderId`).
                _columnsTbGoogleOrder.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("packageName", TableInfo.Column("packageName", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("sku", TableInfo.Column("sku", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, 1))
                _columnsTbGoogleOrder.put("purchaseToken", TableInfo.Column("purchaseToken", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("consumeState", TableInfo.Column("consumeState", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("orderTime", TableInfo.Column("orderTime", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_str1", TableInfo.Column("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_str2", TableInfo.Column("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_long1", TableInfo.Column("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_long2", TableInfo.Column("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbGoogleOrder = LinkedHashSet<TableInfo.ForeignKey>()
                val _indicesTbGoogleOrder = LinkedHashSet<TableInfo.Index>()
                val _infoTbGoogleOrder = TableInfo("tb_google_order", _columnsTbGoogleOrder, _foreignKeysTbGoogleOrder, _indicesTbGoogleOrder)
                val _existingTbGoogleOrder = TableInfo.read(connection, "tb_google_order")
                if (!_infoTbGoogleOrder.equals(_existingTbGoogleOrder)) {
                    return RoomOpenDelegate.ValidationResult(false, "tb_google_order(com.jalbetro.tools.gp.core.database.model.GoogleOrderEntity).\n Expected:\n" + _infoTbGoogleOrder + "\n Found:\n" + _existingTbGoogleOrder)
                }
                // Reached only when all nine tables matched. A null message accompanies success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Returns an empty set, so Room requires no AutoMigrationSpec instances when the database is
     * built.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the converter classes its Impl reports through
     * getRequiredConverters. Room uses this map to check that every converter a DAO needs was
     * supplied.
     */
    public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        _typeConvertersMap.put(AppInfoDao::class, AppInfoDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RequestInstallDao::class, RequestInstallDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(GoogleOrderDao::class, GoogleOrderDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(SpaceInfoDao::class, SpaceInfoDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(PluginApkRequestDao::class, PluginApkRequestDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(PkgPolicyDao::class, PkgPolicyDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ChatMessageDao::class, ChatMessageDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(AdDao::class, AdDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(RecentSearchDao::class, RecentSearchDaoImpl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns the lazily built instance. The first call on any thread constructs it and later
     * calls return the same object.
     */
    override fun getSpaceInfoDao(): SpaceInfoDao {
        return spaceInfoDao
    }

    override fun getRecentSearchDao(): RecentSearchDao {
        return recentSearchDao
    }

    override fun getAdDao(): AdDao {
        return adDao
    }

    /**
     * Returns an empty list, so Room has no automatic migrations to apply for this database
     * whatever the map of specs contains.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = ArrayList<Migration>()
        return _autoMigrations
    }

    /**
     * The shadow-table map would link FTS tables to their content tables and the view map would
     * link views to the tables they read. Both are empty because the schema declares neither.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // Lists the same nine tables as createAllTables and dropAllTables. A table created there but left out of this list
        // would be unknown to this tracker.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_info_space","tb_info_app","recentSearchQueries","tb_info_ad","tb_pkg_policy","tb_request_install","tb_pluginapk_request_install","chat_message","tb_google_order")
    }

    /**
     * Same lazy pattern as the other getters: the Impl is created on first use and then shared.
     */
    override fun getAppInfoDao(): AppInfoDao {
        return appInfoDao
    }

    override fun getRequestInstallDao(): RequestInstallDao {
        return requestInstallDao
    }

    override fun getGoogleOrderDao(): GoogleOrderDao {
        return googleOrderDao
    }

    override fun getChatMessageDao(): ChatMessageDao {
        return chatMessageDao
    }

    /**
     * The getter's name differs from the aliased return type, but it returns the
     * pluginApkRequestDao field.
     */
    override fun getPluginInstallDao(): PluginApkRequestDao {
        return pluginApkRequestDao
    }

    /**
     * performClear deletes the rows of the listed tables but keeps the tables themselves and
     * room_master_table. The false argument means no foreign-key handling is requested, matching
     * the empty foreign-key sets in onValidateSchema.
     */
    override fun clearAllTables() {
        super.performClear(false, "tb_info_space", "tb_info_app", "recentSearchQueries", "tb_info_ad", "tb_pkg_policy", "tb_request_install", "tb_pluginapk_request_install", "chat_message", "tb_google_order")
    }
}
