package app.data.repository

import account.InstallStatus
import account.PluginInstallRequest
import account.RequestInstall
import account.SpaceInfo
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.database.ChatMessageDaoModule_ProvideChatMessageDaoFactory
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.database.GoogleOrderDaoModule_ProvideGoogleOrderDaoFactory
import app.database.PluginInstallDaoModule_ProvidePluginInstallDaoFactory
import app.database.TokenDaoModule_ProvideTokenDaoFactory
import app.info.GoogleOrderEntity
import app.info.MessageEntity
import app.info.VirtualAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LocalDataTest {
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationProvider.getApplicationContext())
    private val spaces = SpaceRepositoryImpl(db.spaceInfoDao)
    private val apps = AppRepositoryImpl(db.appInfoDao, db.spaceInfoDao)

    @After
    fun close() = db.close()

    private fun app(space: Int, pkg: String, at: Long) =
        VirtualAppInfo(space, pkg, label = pkg, installTime = Instant.fromEpochMilliseconds(at), holderTime = Instant.fromEpochMilliseconds(at))

    @Test
    fun spacesComeBackWithTheirAppsInOrderAndKeepANewOrder() = runBlocking {
        spaces.insertSpaces(listOf(SpaceInfo(2, hide = false), SpaceInfo(0, hide = false)))
        apps.insertApps(listOf(app(0, "b.app", 20), app(0, "a.app", 10), app(2, "a.app", 30)))

        val all = apps.observeApps(false, emptyList()).first()
        assertEquals(listOf(0, 2), all.map { it.spaceInfo.space })
        assertEquals(listOf("a.app", "b.app"), all[0].appInfos.map { it.packageName })
        assertEquals(listOf(2), apps.observeApps(true, listOf(2)).first().map { it.spaceInfo.space })

        apps.insertAppSpaces(listOf(app(0, "b.app", 0), app(0, "a.app", 0)))
        assertEquals(listOf("b.app", "a.app"), apps.observeApps(true, listOf(0)).first()[0].appInfos.map { it.packageName })

        apps.deleteApps(listOf(app(0, "b.app", 0)))
        assertNull(apps.getApp(0, "b.app"))
        assertEquals("a.app", apps.getApp(2, "a.app")?.label)
    }

    @Test
    fun aStoredSpaceKeepsItsLockWhenAddedAgainAndAMissingSpaceIsNull() = runBlocking {
        spaces.insertSpaces(listOf(SpaceInfo(1)))
        spaces.updateSpaces(listOf(SpaceInfo(1, locked = true, pwd = "1234", aliasTitle = "Work")))
        spaces.insertSpaces(listOf(SpaceInfo(1)))

        val stored = spaces.observeSpace(1).first()!!
        assertTrue(stored.isLockActive())
        assertEquals("Work", stored.aliasTitle)
        assertNull(spaces.getSpace(7))
    }

    @Test
    fun pendingInstallsHonourTheStatusRangeAndTheSpaces() = runBlocking {
        val requests = StoredInstallRepository(TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(db))
        requests.insertStoredInstalls(listOf(
            RequestInstall(1, "b.app", status = InstallStatus.FAIL.value),
            RequestInstall(0, "a.app", status = InstallStatus.PREPARE.value),
            RequestInstall(1, "a.app", status = InstallStatus.SUCCESS.value),
            RequestInstall(0, "c.app", status = InstallStatus.FAIL_END.value + 1),
        ))
        val max = InstallStatus.FAIL_END.value

        val all = requests.observeStoredInstalls(false, listOf(-1), 0, max).first()
        assertEquals(listOf("0 a.app", "1 a.app", "1 b.app"), all.map { "${it.space} ${it.pkg}" })
        val inSpace1 = requests.observeStoredInstalls(true, listOf(1), InstallStatus.FAIL.value, InstallStatus.FAIL.value).first()
        assertEquals(listOf("b.app"), inSpace1.map { it.pkg })

        requests.deleteStoredInstalls(listOf(RequestInstall(1, "a.app")))
        assertNull(requests.findStoredInstall(1, "a.app"))
        assertEquals(InstallStatus.PREPARE.value, requests.findStoredInstall(0, "a.app")?.status)
    }

    @Test
    fun aPluginRequestIsKeptOncePerPluginPackage() = runBlocking {
        val plugins = InstallRequestRepository(PluginInstallDaoModule_ProvidePluginInstallDaoFactory.providePluginInstallDao(db))
        plugins.insertRequestInstalls(listOf(PluginInstallRequest(0, "a.app", pluginPkg = "jalbetro.plugin.b32", status = 1)))
        plugins.insertRequestInstalls(listOf(PluginInstallRequest(3, "b.app", pluginPkg = "jalbetro.plugin.b32", status = 2)))

        val pending = plugins.observeRequestInstalls(false, emptyList(), 0, InstallStatus.FAIL_END.value).first()
        assertEquals(listOf("b.app"), pending.map { it.pkg })
        plugins.deleteRequestInstalls(pending)
        assertNull(plugins.findRequestInstall("jalbetro.plugin.b32"))
    }

    @Test
    fun chatMessagesComeBackNewestFirst() = runBlocking {
        val chat = MessageRepository(ChatMessageDaoModule_ProvideChatMessageDaoFactory.provideChatMessageDao(db))
        withContext(Dispatchers.IO) { chat.insertMessages(listOf(
            MessageEntity(author = "me", timestamp = Instant.fromEpochMilliseconds(1_000), content = "hello"),
            MessageEntity(author = "ExampleTeam", timestamp = Instant.fromEpochMilliseconds(2_000), content = "hi", image = "a.png"),
        )) }

        assertEquals(listOf("hi", "hello"), chat.observeMessages().first().map { it.content })
        assertEquals("a.png", chat.getLatestMessage()?.image)
    }

    @Test
    fun anOrderIsFoundByItsIdAndMarkedConsumed() = runBlocking {
        val orders = GoogleOrderRepository(GoogleOrderDaoModule_ProvideGoogleOrderDaoFactory.provideGoogleOrderDao(db))
        orders.insertOrder(GoogleOrderEntity("u", "pkg", "vip_1", "user1", "GPA.1", "", 0))
        orders.updateOrder("GPA.1", 1, "token")

        val order = orders.findOrder("GPA.1")!!
        assertEquals(1, order.consumeState)
        assertEquals("token", order.purchaseToken)
        assertNull(orders.findOrder("GPA.2"))
    }
}
