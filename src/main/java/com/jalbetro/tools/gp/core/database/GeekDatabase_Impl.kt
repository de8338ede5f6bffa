package com.jalbetro.tools.gp.core.database

import androidx.room.InvalidationTracker

import dao.AppInfoDao
import dao.AppInfoDaoImpl
import dao.AdDao
import dao.AdDaoImpl
import dao.ChatMessageDao
import dao.ChatMessageDaoImpl
import dao.GoogleOrderDao
import dao.GoogleOrderDaoImpl
import dao.PkgPolicyDao
import dao.PkgPolicyDaoImpl
import dao.PluginApkRequestDao
import dao.PluginApkRequestDaoImpl
import dao.RecentSearchDao
import dao.RecentSearchDaoImpl
import dao.RequestInstallDao
import dao.RequestInstallDaoImpl
import dao.SpaceInfoDao
import dao.SpaceInfoDaoImpl

import h9.f0_2
import n9.s_2

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GeekDatabase_Impl : GeekDatabase() {

    /**
     * Each DAO is built on first request and then reused, and every DAO receives this database.
     * SYNCHRONIZED makes concurrent first calls still produce a single instance.
     */
    private val appInfoDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppInfoDaoImpl(this) }

    private val requestInstallDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RequestInstallDaoImpl(this) }

    private val googleOrderDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GoogleOrderDaoImpl(this) }

    private val spaceInfoDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SpaceInfoDaoImpl(this) }

    private val pluginApkRequestDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PluginApkRequestDaoImpl(this) }

    private val pkgPolicyDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PkgPolicyDaoImpl(this) }

    private val chatMessageDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatMessageDaoImpl(this) }

    private val adDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdDaoImpl(this) }

    private val recentSearchDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecentSearchDaoImpl(this) }

    public override fun r(): f0_2 {
        // The first string is the same value the last statement of a writes into room_master_table
        // as identity_hash, so the two must be changed together.
        val _openDelegate = object : f0_2(2, "181244845332b6060a82e875e155882c", "50fc021587fbb248e049f0f41a7c2d65") {
            override fun a(connection: r9.b_2) {
                // IF NOT EXISTS lets these statements run against a file that already holds the
                // tables without raising an error. An existing table with a different layout is
                // left as it is, and only j reports the difference.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_info_space` (`space` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `aliasTitle` TEXT NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, PRIMARY KEY(`space`))")
                // The composite key lets the same pkg appear once per space.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_info_app` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `installTime` INTEGER NOT NULL, `holderTime` INTEGER NOT NULL, `label` TEXT NOT NULL, `aliasLabel` TEXT NOT NULL, `slave` TEXT NOT NULL, `icon` TEXT NOT NULL, `aliasIcon` TEXT NOT NULL, `clone` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `hide` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `pwd` TEXT NOT NULL, `launched` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
                // query is the whole key, so each query text has at most one row.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `recentSearchQueries` (`query` TEXT NOT NULL, `queriedDate` INTEGER NOT NULL, PRIMARY KEY(`query`))")
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_info_ad` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `type` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // `limit` is an SQL keyword, so the backquotes around the column names in this
                // statement are required and must stay.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_pkg_policy` (`pkg` TEXT NOT NULL, `label` TEXT NOT NULL, `image` TEXT NOT NULL, `type` INTEGER NOT NULL, `limit` INTEGER NOT NULL, `override` INTEGER NOT NULL, `policyId` TEXT NOT NULL, `level` INTEGER NOT NULL, PRIMARY KEY(`pkg`))")
                // Keyed like tb_info_app, so each pkg has at most one request per space.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_request_install` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `status` INTEGER NOT NULL, `slave` TEXT NOT NULL, `clone` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`space`, `pkg`))")
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_pluginapk_request_install` (`space` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `is64Bit` INTEGER NOT NULL, `pluginPkg` TEXT NOT NULL, `pluginPath` TEXT NOT NULL, `pluginStatus` INTEGER NOT NULL, `status` INTEGER NOT NULL, `requestTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`pluginPkg`))")
                // AUTOINCREMENT makes SQLite hand out ids larger than any used before, even after
                // rows are deleted, and it keeps that counter in sqlite_sequence.
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `chat_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `author` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL, `image` TEXT, `video` TEXT)")
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `tb_google_order` (`uuid` TEXT NOT NULL, `packageName` TEXT NOT NULL, `sku` TEXT NOT NULL, `userId` TEXT NOT NULL, `orderId` TEXT NOT NULL, `purchaseToken` TEXT NOT NULL, `consumeState` INTEGER NOT NULL, `orderTime` INTEGER NOT NULL, `holder_str1` TEXT NOT NULL, `holder_str2` TEXT NOT NULL, `holder_long1` INTEGER NOT NULL, `holder_long2` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
                r9.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed id 42 together with INSERT OR REPLACE keeps room_master_table at a
                // single row however often this runs.
                r9.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '181244845332b6060a82e875e155882c')")
            }

            override fun b(connection: r9.b_2) {
                // Drops the nine tables created in a, but not room_master_table. Any table added
                // to a needs a matching line here, a check in j and a name in q.
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_info_space`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_info_app`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `recentSearchQueries`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_info_ad`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_pkg_policy`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_request_install`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_pluginapk_request_install`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `chat_message`")
                r9.a_2.a(connection, "DROP TABLE IF EXISTS `tb_google_order`")
            }

            override fun f(connection: r9.b_2) {
            }

            override fun g(connection: r9.b_2) {
                this@GeekDatabase_Impl.N(connection)
            }

            override fun h(connection: r9.b_2) {
            }

            override fun i(connection: r9.b_2) {
                n9.b_2.a(connection)
            }

            // Compares the expected schema of every table with the one found in the database.
            override fun j(connection: r9.b_2): f0_2.a_2 {
                // In every column entry below, the third argument mirrors NOT NULL in the matching
                // CREATE TABLE, and the fourth mirrors the column's place in its PRIMARY KEY
                // clause, with 0 for columns outside the key. For example tb_info_app declares
                // PRIMARY KEY(`space`, `pkg`), so space gets 1 and pkg gets 2.
                val _columnsTbInfoSpace = LinkedHashMap<String, s_2.a_2>()
                _columnsTbInfoSpace.put("space", s_2.a_2("space", "INTEGER", true, 1, null, 1))
                _columnsTbInfoSpace.put("hide", s_2.a_2("hide", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("locked", s_2.a_2("locked", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("pwd", s_2.a_2("pwd", "TEXT", true, 0, null, 1))
                _columnsTbInfoSpace.put("aliasTitle", s_2.a_2("aliasTitle", "TEXT", true, 0, null, 1))
                _columnsTbInfoSpace.put("installTime", s_2.a_2("installTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoSpace.put("holderTime", s_2.a_2("holderTime", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbInfoSpace = LinkedHashSet<s_2.c_2>()
                val _indicesTbInfoSpace = LinkedHashSet<s_2.d_2>()
                val _infoTbInfoSpace = s_2("tb_info_space", _columnsTbInfoSpace, _foreignKeysTbInfoSpace, _indicesTbInfoSpace)
                val _existingTbInfoSpace = s_2.e.a(connection, "tb_info_space")
                if (!_infoTbInfoSpace.equals(_existingTbInfoSpace)) {
                    // Returns on the first mismatch, so tables after this one go unchecked on that
                    // call. The text carries the expected and the found description for that one
                    // table only.
                    return f0_2.a_2(false, "tb_info_space(com.jalbetro.tools.gp.core.database.model.SpaceInfoEntity).\n Expected:\n" + _infoTbInfoSpace + "\n Found:\n" + _existingTbInfoSpace)
                }
                val _columnsTbInfoApp = LinkedHashMap<String, s_2.a_2>()
                _columnsTbInfoApp.put("space", s_2.a_2("space", "INTEGER", true, 1, null, 1))
                _columnsTbInfoApp.put("pkg", s_2.a_2("pkg", "TEXT", true, 2, null, 1))
                _columnsTbInfoApp.put("status", s_2.a_2("status", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("installTime", s_2.a_2("installTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holderTime", s_2.a_2("holderTime", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("label", s_2.a_2("label", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("aliasLabel", s_2.a_2("aliasLabel", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("slave", s_2.a_2("slave", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("icon", s_2.a_2("icon", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("aliasIcon", s_2.a_2("aliasIcon", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("clone", s_2.a_2("clone", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("valid", s_2.a_2("valid", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("hide", s_2.a_2("hide", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("locked", s_2.a_2("locked", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("pwd", s_2.a_2("pwd", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("launched", s_2.a_2("launched", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_str1", s_2.a_2("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_str2", s_2.a_2("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_long1", s_2.a_2("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbInfoApp.put("holder_long2", s_2.a_2("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbInfoApp = LinkedHashSet<s_2.c_2>()
                val _indicesTbInfoApp = LinkedHashSet<s_2.d_2>()
                val _infoTbInfoApp = s_2("tb_info_app", _columnsTbInfoApp, _foreignKeysTbInfoApp, _indicesTbInfoApp)
                val _existingTbInfoApp = s_2.e.a(connection, "tb_info_app")
                if (!_infoTbInfoApp.equals(_existingTbInfoApp)) {
                    return f0_2.a_2(false, "tb_info_app(com.jalbetro.tools.gp.core.database.model.AppInfoEntity).\n Expected:\n" + _infoTbInfoApp + "\n Found:\n" + _existingTbInfoApp)
                }
                val _columnsRecentSearchQueries = LinkedHashMap<String, s_2.a_2>()
                _columnsRecentSearchQueries.put("query", s_2.a_2("query", "TEXT", true, 1, null, 1))
                _columnsRecentSearchQueries.put("queriedDate", s_2.a_2("queriedDate", "INTEGER", true, 0, null, 1))
                val _foreignKeysRecentSearchQueries = LinkedHashSet<s_2.c_2>()
                val _indicesRecentSearchQueries = LinkedHashSet<s_2.d_2>()
                val _infoRecentSearchQueries = s_2("recentSearchQueries", _columnsRecentSearchQueries, _foreignKeysRecentSearchQueries, _indicesRecentSearchQueries)
                val _existingRecentSearchQueries = s_2.e.a(connection, "recentSearchQueries")
                if (!_infoRecentSearchQueries.equals(_existingRecentSearchQueries)) {
                    return f0_2.a_2(false, "recentSearchQueries(com.jalbetro.tools.gp.core.database.model.RecentSearchQueryEntity).\n Expected:\n" + _infoRecentSearchQueries + "\n Found:\n" + _existingRecentSearchQueries)
                }
                val _columnsTbInfoAd = LinkedHashMap<String, s_2.a_2>()
                _columnsTbInfoAd.put("id", s_2.a_2("id", "TEXT", true, 1, null, 1))
                _columnsTbInfoAd.put("title", s_2.a_2("title", "TEXT", true, 0, null, 1))
                _columnsTbInfoAd.put("url", s_2.a_2("url", "TEXT", true, 0, null, 1))
                _columnsTbInfoAd.put("type", s_2.a_2("type", "INTEGER", true, 0, null, 1))
                _columnsTbInfoAd.put("enabled", s_2.a_2("enabled", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbInfoAd = LinkedHashSet<s_2.c_2>()
                val _indicesTbInfoAd = LinkedHashSet<s_2.d_2>()
                val _infoTbInfoAd = s_2("tb_info_ad", _columnsTbInfoAd, _foreignKeysTbInfoAd, _indicesTbInfoAd)
                val _existingTbInfoAd = s_2.e.a(connection, "tb_info_ad")
                if (!_infoTbInfoAd.equals(_existingTbInfoAd)) {
                    return f0_2.a_2(false, "tb_info_ad(com.jalbetro.tools.gp.core.database.model.AdEntity).\n Expected:\n" + _infoTbInfoAd + "\n Found:\n" + _existingTbInfoAd)
                }
                val _columnsTbPkgPolicy = LinkedHashMap<String, s_2.a_2>()
                _columnsTbPkgPolicy.put("pkg", s_2.a_2("pkg", "TEXT", true, 1, null, 1))
                _columnsTbPkgPolicy.put("label", s_2.a_2("label", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("image", s_2.a_2("image", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("type", s_2.a_2("type", "INTEGER", true, 0, null, 1))
                _columnsTbPkgPolicy.put("limit", s_2.a_2("limit", "INTEGER", true, 0, null, 1))
                _columnsTbPkgPolicy.put("override", s_2.a_2("override", "INTEGER", true, 0, null, 1))
                _columnsTbPkgPolicy.put("policyId", s_2.a_2("policyId", "TEXT", true, 0, null, 1))
                _columnsTbPkgPolicy.put("level", s_2.a_2("level", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbPkgPolicy = LinkedHashSet<s_2.c_2>()
                val _indicesTbPkgPolicy = LinkedHashSet<s_2.d_2>()
                val _infoTbPkgPolicy = s_2("tb_pkg_policy", _columnsTbPkgPolicy, _foreignKeysTbPkgPolicy, _indicesTbPkgPolicy)
                val _existingTbPkgPolicy = s_2.e.a(connection, "tb_pkg_policy")
                if (!_infoTbPkgPolicy.equals(_existingTbPkgPolicy)) {
                    return f0_2.a_2(false, "tb_pkg_policy(com.jalbetro.tools.gp.core.database.model.PkgPolicyEntity).\n Expected:\n" + _infoTbPkgPolicy + "\n Found:\n" + _existingTbPkgPolicy)
                }
                val _columnsTbRequestInstall = LinkedHashMap<String, s_2.a_2>()
                _columnsTbRequestInstall.put("space", s_2.a_2("space", "INTEGER", true, 1, null, 1))
                _columnsTbRequestInstall.put("pkg", s_2.a_2("pkg", "TEXT", true, 2, null, 1))
                _columnsTbRequestInstall.put("status", s_2.a_2("status", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("slave", s_2.a_2("slave", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("clone", s_2.a_2("clone", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("requestTime", s_2.a_2("requestTime", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_str1", s_2.a_2("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_str2", s_2.a_2("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_long1", s_2.a_2("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbRequestInstall.put("holder_long2", s_2.a_2("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbRequestInstall = LinkedHashSet<s_2.c_2>()
                val _indicesTbRequestInstall = LinkedHashSet<s_2.d_2>()
                val _infoTbRequestInstall = s_2("tb_request_install", _columnsTbRequestInstall, _foreignKeysTbRequestInstall, _indicesTbRequestInstall)
                val _existingTbRequestInstall = s_2.e.a(connection, "tb_request_install")
                if (!_infoTbRequestInstall.equals(_existingTbRequestInstall)) {
                    return f0_2.a_2(false, "tb_request_install(com.jalbetro.tools.gp.core.database.model.RequestInstallEntity).\n Expected:\n" + _infoTbRequestInstall + "\n Found:\n" + _existingTbRequestInstall)
                }
                val _columnsTbPluginapkRequestInstall = LinkedHashMap<String, s_2.a_2>()
                // space and pkg get 0 here although both are NOT NULL, because this table is keyed
                // by pluginPkg alone. One plugin package therefore holds one row whatever its
                // space.
                _columnsTbPluginapkRequestInstall.put("space", s_2.a_2("space", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("pkg", s_2.a_2("pkg", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("is64Bit", s_2.a_2("is64Bit", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("pluginPkg", s_2.a_2("pluginPkg", "TEXT", true, 1, null, 1))
                _columnsTbPluginapkRequestInstall.put("pluginPath", s_2.a_2("pluginPath", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("pluginStatus", s_2.a_2("pluginStatus", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("status", s_2.a_2("status", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("requestTime", s_2.a_2("requestTime", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_str1", s_2.a_2("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_str2", s_2.a_2("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_long1", s_2.a_2("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbPluginapkRequestInstall.put("holder_long2", s_2.a_2("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbPluginapkRequestInstall = LinkedHashSet<s_2.c_2>()
                val _indicesTbPluginapkRequestInstall = LinkedHashSet<s_2.d_2>()
                val _infoTbPluginapkRequestInstall = s_2("tb_pluginapk_request_install", _columnsTbPluginapkRequestInstall, _foreignKeysTbPluginapkRequestInstall, _indicesTbPluginapkRequestInstall)
                val _existingTbPluginapkRequestInstall = s_2.e.a(connection, "tb_pluginapk_request_install")
                if (!_infoTbPluginapkRequestInstall.equals(_existingTbPluginapkRequestInstall)) {
                    return f0_2.a_2(false, "tb_pluginapk_request_install(com.jalbetro.tools.gp.core.database.model.PluginApkRequestInstallEntity).\n Expected:\n" + _infoTbPluginapkRequestInstall + "\n Found:\n" + _existingTbPluginapkRequestInstall)
                }
                val _columnsChatMessage = LinkedHashMap<String, s_2.a_2>()
                _columnsChatMessage.put("id", s_2.a_2("id", "INTEGER", true, 1, null, 1))
                _columnsChatMessage.put("author", s_2.a_2("author", "TEXT", true, 0, null, 1))
                _columnsChatMessage.put("timestamp", s_2.a_2("timestamp", "INTEGER", true, 0, null, 1))
                _columnsChatMessage.put("content", s_2.a_2("content", "TEXT", true, 0, null, 1))
                // image and video are the only nullable columns in the whole schema, matching the
                // two TEXT columns without NOT NULL in chat_message. Marking either one true here
                // would no longer match the table that a creates.
                _columnsChatMessage.put("image", s_2.a_2("image", "TEXT", false, 0, null, 1))
                _columnsChatMessage.put("video", s_2.a_2("video", "TEXT", false, 0, null, 1))
                val _foreignKeysChatMessage = LinkedHashSet<s_2.c_2>()
                val _indicesChatMessage = LinkedHashSet<s_2.d_2>()
                val _infoChatMessage = s_2("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage)
                val _existingChatMessage = s_2.e.a(connection, "chat_message")
                if (!_infoChatMessage.equals(_existingChatMessage)) {
                    return f0_2.a_2(false, "chat_message(com.jalbetro.tools.gp.core.database.model.MessageEntity).\n Expected:\n" + _infoChatMessage + "\n Found:\n" + _existingChatMessage)
                }
                val _columnsTbGoogleOrder = LinkedHashMap<String, s_2.a_2>()
                _columnsTbGoogleOrder.put("uuid", s_2.a_2("uuid", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("packageName", s_2.a_2("packageName", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("sku", s_2.a_2("sku", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("userId", s_2.a_2("userId", "TEXT", true, 0, null, 1))
                // orderId, not uuid, is the key of tb_google_order, so uuid values carry no
                // uniqueness constraint.
                _columnsTbGoogleOrder.put("orderId", s_2.a_2("orderId", "TEXT", true, 1, null, 1))
                _columnsTbGoogleOrder.put("purchaseToken", s_2.a_2("purchaseToken", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("consumeState", s_2.a_2("consumeState", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("orderTime", s_2.a_2("orderTime", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_str1", s_2.a_2("holder_str1", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_str2", s_2.a_2("holder_str2", "TEXT", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_long1", s_2.a_2("holder_long1", "INTEGER", true, 0, null, 1))
                _columnsTbGoogleOrder.put("holder_long2", s_2.a_2("holder_long2", "INTEGER", true, 0, null, 1))
                val _foreignKeysTbGoogleOrder = LinkedHashSet<s_2.c_2>()
                val _indicesTbGoogleOrder = LinkedHashSet<s_2.d_2>()
                val _infoTbGoogleOrder = s_2("tb_google_order", _columnsTbGoogleOrder, _foreignKeysTbGoogleOrder, _indicesTbGoogleOrder)
                val _existingTbGoogleOrder = s_2.e.a(connection, "tb_google_order")
                if (!_infoTbGoogleOrder.equals(_existingTbGoogleOrder)) {
                    return f0_2.a_2(false, "tb_google_order(com.jalbetro.tools.gp.core.database.model.GoogleOrderEntity).\n Expected:\n" + _infoTbGoogleOrder + "\n Found:\n" + _existingTbGoogleOrder)
                }
                // Reached only when all nine tables matched their expected descriptions.
                return f0_2.a_2(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Returns a new, empty set on every call.
     */
    public override fun B(): Set<KClass<out l9.a_2>> {
        val _autoMigrationSpecsSet = LinkedHashSet<KClass<out l9.a_2>>()
        return _autoMigrationSpecsSet
    }

    public override fun D(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        // One entry per DAO, keyed by its interface. A new DAO needs an entry here as well as a
        // lazy field and a getter.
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
     * Returns a new, empty list on every call; the map passed in is not read.
     */
    public override fun n(autoMigrationSpecs: Map<KClass<out l9.a_2>, l9.a_2>): List<l9.b_2> {
        val _autoMigrations = ArrayList<l9.b_2>()
        return _autoMigrations
    }

    public override fun q(): InvalidationTracker {
        val _shadowTablesMap = LinkedHashMap<String, String>()
        val _viewTables = LinkedHashMap<String, Set<String>>()
        // Lists the same nine tables as a and b. A table created there but left out of this list
        // would be unknown to this tracker.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_info_space","tb_info_app","recentSearchQueries","tb_info_ad","tb_pkg_policy","tb_request_install","tb_pluginapk_request_install","chat_message","tb_google_order")
    }

    override fun getAppInfoDao(): AppInfoDao {
        return appInfoDao
    }

    override fun getRequestInstallDao(): RequestInstallDao {
        return requestInstallDao
    }

    override fun getGoogleOrderDao(): GoogleOrderDao {
        return googleOrderDao
    }
}
