package com.jalbetro.tools.gp.core.network.retrofit

import app.api.AppEmailCodeSendReq
import app.api.ItemDescriptor
import app.api.RegisterRequest
import app.api.UserInfoQueryReq
import app.api.UserInfoQueryResp
import app.api.UserLoginReq
import app.api.UserLoginResp
import app.api.UserLogoutReq
import app.api.UserResetPwdReq
import app.convert.toFolderProto
import app.crypto.Rc4Cipher
import app.network.HttpClient
import app.network.HttpSelector
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import server.GeekServer

// The manifest's application class is not in the build yet. Conscrypt is off: a JVM test in the same fork may have failed to load android.os.Build outside the sandbox.
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = android.app.Application::class)
class RetrofitNetworkTest {
    private val server = GeekServer().start()
    private val network = network(server.url)
    private val email = "ann@example.com"

    @After
    fun stop() = server.stop()

    private fun network(url: String): RetrofitNetwork {
        System.setProperty("geek.base.url", url)
        return RetrofitNetwork(HttpClient(), Lazy { HttpSelector() })
    }

    private fun call(block: suspend () -> ItemDescriptor) = runBlocking { safeApiCall(block) }

    private fun login(password: String) = call { network.fetchInvoice(UserLoginReq("r1", email, password, "dev")) }

    private fun signUp(password: String) {
        assertEquals(200, call { network.fetchAccount(AppEmailCodeSendReq("r0", email)) }.code)
        val code = server.lastCode(email)!!
        assertEquals(200, call { network.fetchDevice(RegisterRequest("r2", email, code, password, "Ann")) }.code)
    }

    @Test
    fun signUpThenLogInSeesTheProfileAndLogOutEndsTheSession() {
        signUp("secret1")
        val refused = login("wrong")
        assertEquals(401, refused.code)
        assertEquals("Wrong e-mail or password", refused.label)

        val result = (login("secret1") as UserLoginResp).result
        val info = UserInfoQueryReq("r3", result.tokenStr, result.userId, "dev")
        assertEquals("Ann", (call { network.fetchHistory(info) } as UserInfoQueryResp).result.nickname)

        assertEquals(200, call { network.fetchCart(UserLogoutReq("r4", result.tokenStr, result.userId, "dev")) }.code)
        assertTrue(call { network.fetchHistory(info) }.code < 0)
    }

    @Test
    fun aResetCodeChangesThePasswordAndTheOldOneStopsWorking() {
        signUp("secret1")
        assertEquals(200, call { network.fetchDeviceStatus(AppEmailCodeSendReq("r5", email)) }.code)
        val code = server.lastCode(email)!!
        assertNotEquals(200, call { network.fetchLocation(UserResetPwdReq("r6", email, code + "9", "secret2")) }.code)
        assertEquals(200, call { network.fetchLocation(UserResetPwdReq("r7", email, code, "secret2")) }.code)
        assertEquals(401, login("secret1").code)
        assertEquals(200, login("secret2").code)
    }

    @Test
    fun aNetworkErrorIsNeither200NorASessionEnd() {
        server.stop()
        val reply = call { network(server.url).fetchInvoice(UserLoginReq("r8", email, "x", "dev")) }
        assertTrue(reply.code != 200 && reply.code >= 0 && reply.label.isNotEmpty())
    }

    @Test
    fun theRequestBodyOnTheWireIsRc4OfTheProtobuf() {
        val request = UserLoginReq("r9", email, "secret1", "dev")
        call { network.fetchInvoice(request) }
        assertArrayEquals(Rc4Cipher.rc4Transform(request.toFolderProto().toByteArray()), server.lastBody)
    }
}
