package server

import app.crypto.Rc4Cipher
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom

/**
 * STAND-IN for the app's own server, which can't be had: a small local server on loopback that
 * speaks the app's protocol (POST, RC4-encrypted protobuf request bodies, plain protobuf replies
 * {1 respId, 2 code, 3 msg, 4 result}). It keeps users, e-mail codes, sessions, products, orders,
 * redeem codes, activities and popular apps in memory and answers from them. It sends no e-mail: it prints each
 * code it issues, and [lastCode] reads it. The store it trusts is a stub that confirms no payment
 * unless a test calls [confirmPayment]. Start it with `main` (see README); point the app at it with
 * the system property geek.base.url.
 */
class GeekServer(port: Int = 0) {

    private class User(val id: String, val email: String, var password: String, val nickName: String) {
        var vipLevel = 0
        var vipExpireMillis = 0L
    }

    private class Order(val id: String, val userId: String, val sku: String) {
        var consumed = false
    }

    private class Activity(
        val id: String, val subject: String, val info: String, val imgUrl: String,
        val vipLevel: Int, val vipDays: Int, val startMillis: Long, val endMillis: Long,
    )

    private val users = HashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val sessions = HashMap<String, String>()
    private val products = LinkedHashMap<String, Pair<Int, Int>>()
    private val orders = HashMap<String, Order>()
    private val paidOrders = HashSet<String>()
    private val redeemCodes = HashMap<String, Pair<Int, Int>>()
    private val activities = LinkedHashMap<String, Activity>()
    private val popularPkgs = ArrayList<String>()
    private val joined = HashSet<Pair<String, String>>()
    private val rewarded = HashSet<Pair<String, String>>()
    private var version = listOf("0", "", "", "")

    /** The last request body as it came over the wire (still encrypted). */
    @Volatile
    var lastBody: ByteArray = ByteArray(0)
        private set

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { exchange -> exchange.use { answer(it) } }
    }

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** The code last issued to [email] (sign-up or password reset), as the e-mail would carry it. */
    @Synchronized
    fun lastCode(email: String): String? = codes[email]

    @Synchronized
    fun addProduct(sku: String, vipLevel: Int, vipDays: Int) { products[sku] = vipLevel to vipDays }

    @Synchronized
    fun addRedeemCode(code: String, vipLevel: Int, vipDays: Int) { redeemCodes[code] = vipLevel to vipDays }

    @Synchronized
    fun addActivity(id: String, subject: String, info: String, vipLevel: Int, vipDays: Int, endMillis: Long) {
        activities[id] = Activity(id, subject, info, "", vipLevel, vipDays, System.currentTimeMillis(), endMillis)
    }

    @Synchronized
    fun addPopularApp(pkg: String) { popularPkgs += pkg }

    @Synchronized
    fun setVersion(versionCode: String, force: Boolean, content: String, link: String) {
        version = listOf(versionCode, if (force) "1" else "", content, link)
    }

    /** What the (stubbed) store reports once the order is really paid; nothing calls it but tests. */
    @Synchronized
    fun confirmPayment(orderId: String) { paidOrders += orderId }

    private fun answer(exchange: HttpExchange) {
        val reply = if (exchange.requestMethod != "POST") null else {
            val body = exchange.requestBody.readBytes()
            lastBody = body
            val fields = if (body.isEmpty()) emptyMap() else read(Rc4Cipher.rc4Transform(body))
            synchronized(this) { route(exchange.requestURI.path.trimStart('/'), fields) }
        }
        if (reply == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", "application/x-protobuf")
        exchange.sendResponseHeaders(200, reply.size.toLong())
        exchange.responseBody.write(reply)
    }

    private fun route(path: String, f: Map<Int, Any>): ByteArray? {
        fun s(tag: Int) = f[tag] as? String ?: ""
        return when (path) {
            "email/send/code/account/register" ->
                if (users.containsKey(s(2))) reply(400, "This e-mail is already registered")
                else sendCode(s(2))
            "email/send/code/password/reset" ->
                if (!users.containsKey(s(2))) reply(404, "No account for this e-mail")
                else sendCode(s(2))
            "user/account/register" -> when {
                users.containsKey(s(2)) -> reply(400, "This e-mail is already registered")
                s(2).isBlank() || s(4).isBlank() -> reply(400, "E-mail and password are required")
                !useCode(s(2), s(3)) -> reply(400, "Wrong or expired verification code")
                else -> {
                    users[s(2)] = User(UUID.randomUUID().toString(), s(2), s(4), s(5))
                    reply(200, "ok") { it.writeString(4, "ok") }
                }
            }
            "user/account/login" -> {
                val user = users[s(2)]
                if (user == null || user.password != s(3)) reply(401, "Wrong e-mail or password")
                else {
                    val token = UUID.randomUUID().toString()
                    sessions[token] = user.id
                    reply(200, "ok") {
                        it.writeByteArray(4, message { m ->
                            m.writeString(1, user.id); m.writeInt32(2, user.vipLevel)
                            m.writeByteArray(3, timestamp(user.vipExpireMillis)); m.writeString(4, token)
                        })
                    }
                }
            }
            "user/account/pwd/reset" -> {
                val user = users[s(2)]
                if (user == null || !useCode(s(2), s(3))) reply(400, "Wrong or expired verification code")
                else if (s(4).isBlank()) reply(400, "Password is required")
                else {
                    user.password = s(4)
                    sessions.values.removeAll { it == user.id }
                    reply(200, "ok") { it.writeString(4, "ok") }
                }
            }
            "user/info/query" -> withSession(s(2), s(3)) { user ->
                reply(200, "ok") {
                    it.writeByteArray(4, message { m ->
                        m.writeString(1, user.nickName); m.writeInt32(2, user.vipLevel)
                        m.writeByteArray(3, timestamp(user.vipExpireMillis)); m.writeInt32(4, 0)
                    })
                }
            }
            "user/account/logout" -> withSession(s(2), s(3)) {
                sessions.remove(s(2))
                reply(200, "ok") { it.writeString(4, "ok") }
            }
            "heartbeat/token/status" -> reply(200, "ok") {
                it.writeByteArray(4, message { m -> m.writeBool(1, sessions.containsKey(s(3))) })
            }
            "redeem/code/consume" -> withSession(s(2), s(3)) { user ->
                val grant = redeemCodes.remove(s(4))
                if (grant == null) reply(400, "Invalid redeem code") { it.writeBool(4, false) }
                else {
                    grantVip(user, grant)
                    reply(200, "ok") { it.writeBool(4, true) }
                }
            }
            "google/play/product/list/query" -> withUser(s(2)) {
                reply(200, "ok") {
                    it.writeByteArray(4, message { m ->
                        products.keys.forEach { sku -> m.writeByteArray(1, message { e -> e.writeString(1, sku) }) }
                    })
                }
            }
            "google/play/order/create" -> withUser(s(2)) { user ->
                if (!products.containsKey(s(4))) reply(400, "Unknown product")
                else {
                    val order = Order(UUID.randomUUID().toString(), user.id, s(4))
                    orders[order.id] = order
                    reply(200, "ok") {
                        it.writeByteArray(4, message { m -> m.writeString(1, order.id); m.writeString(2, order.sku) })
                    }
                }
            }
            "google/play/order/consume" -> withUser(s(2)) { user ->
                val order = orders[s(3)]
                if (order == null || order.userId != user.id || order.sku != s(5)) reply(400, "Unknown order")
                else {
                    val paid = order.id in paidOrders && !order.consumed
                    if (paid) {
                        order.consumed = true
                        grantVip(user, products.getValue(order.sku))
                    }
                    reply(200, if (paid) "ok" else "The store has not confirmed this payment") {
                        it.writeByteArray(4, message { m ->
                            m.writeInt32(1, if (paid) 0 else 2); m.writeInt32(2, if (paid) 1 else 0); m.writeBool(3, paid)
                        })
                    }
                }
            }
            "activity/list/query" -> withUser(s(2)) {
                reply(200, "ok") {
                    it.writeByteArray(4, message { m ->
                        activities.values.forEach { a -> m.writeByteArray(1, activity(a, true)) }
                    })
                }
            }
            "activity/participate" -> withUser(s(2)) { user ->
                val a = activities[s(3)]
                if (a == null) reply(404, "Unknown activity")
                else {
                    joined += user.id to a.id
                    reply(200, "ok") { it.writeByteArray(4, activity(a, false)) }
                }
            }
            "activity/rewards/get" -> withUser(s(2)) { user ->
                val a = activities[s(3)]
                val key = user.id to s(3)
                if (a == null || key !in joined) reply(400, "Join the activity first")
                else if (key in rewarded) reply(400, "Rewards already received")
                else {
                    rewarded += key
                    grantVip(user, a.vipLevel to a.vipDays)
                    reply(200, "ok") { it.writeByteArray(4, message { m -> m.writeBool(1, true); m.writeBool(2, true) }) }
                }
            }
            "app/config/version/control" -> reply(200, "ok") {
                it.writeByteArray(4, message { m ->
                    m.writeString(1, s(3)); m.writeString(2, version[0]); m.writeBool(3, version[1].isNotEmpty())
                    m.writeString(4, version[2]); m.writeString(5, version[3])
                })
            }
            // The stand-in can't check the installed package, so the integrity check never passes.
            "crc/verify" -> reply(200, "ok") { it.writeBool(4, false) }
            "app/config/popular/app/list" -> reply(200, "ok") {
                it.writeByteArray(4, message { m ->
                    popularPkgs.forEach { pkg -> m.writeByteArray(1, message { e -> e.writeString(1, pkg) }) }
                })
            }
            else -> null
        }
    }

    private fun sendCode(email: String): ByteArray {
        // ThreadLocalRandom: kotlin.random.Random would first load android.os.Build on this server thread.
        val code = (ThreadLocalRandom.current().nextInt(900000) + 100000).toString()
        codes[email] = code
        println("GeekServer: code $code for $email")
        return reply(200, "ok") { it.writeString(4, "ok") }
    }

    private fun useCode(email: String, code: String): Boolean =
        code.isNotEmpty() && codes[email] == code && codes.remove(email) != null

    private fun withSession(token: String, userId: String, then: (User) -> ByteArray): ByteArray {
        val user = users.values.firstOrNull { it.id == userId }
        return if (user == null || sessions[token] != userId) reply(-1, "Please log in again") else then(user)
    }

    private fun withUser(userId: String, then: (User) -> ByteArray): ByteArray {
        val user = users.values.firstOrNull { it.id == userId }
        return if (user == null) reply(-1, "Please log in again") else then(user)
    }

    private fun grantVip(user: User, grant: Pair<Int, Int>) {
        user.vipLevel = maxOf(user.vipLevel, grant.first)
        user.vipExpireMillis = maxOf(user.vipExpireMillis, System.currentTimeMillis()) + grant.second * 86_400_000L
    }

    private fun activity(a: Activity, withImage: Boolean) = message { m ->
        m.writeString(1, a.id); m.writeString(2, a.subject); m.writeString(3, a.info); m.writeInt32(4, a.vipLevel)
        if (withImage) {
            m.writeString(5, a.imgUrl); m.writeInt32(6, a.vipDays)
            m.writeByteArray(7, timestamp(a.startMillis)); m.writeByteArray(8, timestamp(a.endMillis))
        } else {
            m.writeInt32(5, a.vipDays); m.writeByteArray(6, timestamp(a.startMillis)); m.writeByteArray(7, timestamp(a.endMillis))
        }
    }

    private fun timestamp(millis: Long) = message { m ->
        m.writeInt64(1, Math.floorDiv(millis, 1000L)); m.writeInt32(2, Math.floorMod(millis, 1000L).toInt() * 1_000_000)
    }

    private fun reply(code: Int, msg: String, result: (CodedOutputStream) -> Unit = {}) = message {
        it.writeString(1, UUID.randomUUID().toString()); it.writeInt32(2, code); it.writeString(3, msg)
        result(it)
    }

    private fun message(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val out = CodedOutputStream.newInstance(bytes)
        write(out)
        out.flush()
        return bytes.toByteArray()
    }

    /** The request's fields by tag: varints as Long, length-delimited fields as String. */
    private fun read(bytes: ByteArray): Map<Int, Any> {
        val input = CodedInputStream.newInstance(bytes)
        val fields = HashMap<Int, Any>()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) return fields
            when (tag and 7) {
                0 -> fields[tag ushr 3] = input.readInt64()
                2 -> fields[tag ushr 3] = input.readStringRequireUtf8()
                else -> input.skipField(tag)
            }
        }
    }
}

/** Serves until killed: `main [port]` (default 8080), on 127.0.0.1. */
fun main(args: Array<String>) {
    val server = GeekServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("GeekServer: serving ${server.url}")
}
