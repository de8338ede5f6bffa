package com.jalbetro.tools.gp.sync.workers

import android.app.Application
import android.os.Looper
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import app.analytics.AnalyticsHelperImpl
import app.api.AppEmailCodeSendReq
import app.api.RegisterRequest
import app.api.UserLoginReq
import app.api.UserLoginResp
import app.data.repository.MessageRepository
import app.data.repository.VipViewModel
import app.database.ChatMessageDaoModule_ProvideChatMessageDaoFactory
import app.database.DatabaseModule_ProvideDatabaseFactory
import app.datastore.UserInfoFactory
import app.network.HttpClient
import app.network.HttpSelector
import app.serializer.UserModelAdapter
import app.userprefs.UserPreferencesRepository
import com.jalbetro.tools.gp.core.network.retrofit.RetrofitNetwork
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import fl.c_2
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.GeekServer

// OkHttp keeps the platform it finds first in the sandbox: with Conscrypt on, RetrofitNetworkTest's clients would fail.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = WorkersTest.App::class)
class WorkersTest {
    /** The app's Hilt graph as DelegatingWorker reaches it: the fl.c_2 entry point. */
    class App : Application(), GeneratedComponentManager<Any> {
        lateinit var factory: HiltWorkerFactory
        override fun generatedComponent(): Any = object : c_2, GeneratedComponent {
            override fun createWorkerFactory() = factory
        }
    }

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val db = DatabaseModule_ProvideDatabaseFactory.provideDatabase(app)
    private val messages = MessageRepository(ChatMessageDaoModule_ProvideChatMessageDaoFactory.provideChatMessageDao(db))
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    private val user = VipViewModel(
        UserPreferencesRepository(UserInfoFactory.create(app, Dispatchers.IO, scope, UserModelAdapter())), AnalyticsHelperImpl()
    )
    private val server = GeekServer().start()
    private fun network(url: String) = System.setProperty("geek.base.url", url).let { RetrofitNetwork(HttpClient()) { HttpSelector() } }
    private var network = network(server.url)

    /** The workers as AppComponent's SwitchingProvider builds them, in a HiltWorkerFactory. */
    private val factory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOf<String, Provider<WorkerAssistedFactory<out ListenableWorker>>>(
        CrcTokenWorker::class.java.name to Provider { WorkerAssistedFactory { c, p -> CrcTokenWorker(c, p, network, user) } },
        SeedDatabaseWorker::class.java.name to Provider { WorkerAssistedFactory { c, p -> SeedDatabaseWorker(c, p, messages) } },
    )).also { app.factory = it }

    @After
    fun close() {
        server.stop()
        scope.cancel()
        db.close()
    }

    @Test
    fun theSeedWorkerRunThroughWorkManagerInsertsItsWelcomeMessagesOnce() = runBlocking {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app, Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build()
        )
        val workManager = WorkManager.getInstance(app)
        repeat(2) {
            val request = SeedDatabaseWorker.createWorkRequest()
            workManager.enqueue(request).result.get()
            while (!workManager.getWorkInfoById(request.id).get()!!.state.isFinished) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        }
        val stored = messages.observeMessages().first()
        assertEquals(2, stored.size)
        assertTrue(stored.last().content.startsWith("If you are newbie"))
    }

    private suspend fun crcTokenCheck() =
        TestListenableWorkerBuilder<CrcTokenWorker>(app).setWorkerFactory(factory).build().doWork()

    private suspend fun loggedIn() = !user.userDataFlow().first().region.isNullOrEmpty()

    @Test
    fun aDeadHeartbeatTokenLogsTheUserOutWhileALiveOneOrNoAnswerKeepsTheLogin() = runBlocking {
        val email = "ann@example.com"
        network.fetchAccount(AppEmailCodeSendReq("r1", email))
        network.fetchDevice(RegisterRequest("r2", email, server.lastCode(email)!!, "secret1", "Ann"))
        val login = (network.fetchInvoice(UserLoginReq("r3", email, "secret1", "dev")) as UserLoginResp).result
        user.setPhoneNumber(login.userId)
        user.setRegion(login.tokenStr)

        assertEquals(ListenableWorker.Result.success(), crcTokenCheck())
        assertTrue(loggedIn())

        user.setRegion("a-token-the-server-never-issued")
        network = network("http://127.0.0.1:1/")
        crcTokenCheck()
        assertTrue(loggedIn())

        network = network(server.url)
        crcTokenCheck()
        assertFalse(loggedIn())
    }
}
