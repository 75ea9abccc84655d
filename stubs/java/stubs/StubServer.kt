// Stand-in backend for tests and local runs: a small in-memory replacement of the servers the
// app's REST clients (common/restApi/**) call. Not part of the app. This file holds the server,
// the router, the sign-in stand-in and main().
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Thrown by handlers; becomes an HttpErrorBody-shaped JSON answer. */
class HttpFail(val status: Int, override val message: String) : RuntimeException(message)

/** What a handler answers. */
sealed class Reply(val status: Int) {
    class JsonReply(status: Int, val body: JsonElement) : Reply(status)
    class Bytes(status: Int, val body: ByteArray, val contentType: String) : Reply(status)
}

fun ok(body: JsonElement) = Reply.JsonReply(200, body)

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    /** Query parameters in the order they were sent; a repeated key keeps every value. */
    val query: LinkedHashMap<String, MutableList<String>>,
    val vars: Map<String, String>,
    val headers: Map<String, List<String>>,
    val body: ByteArray,
    val userId: Long?,
    val host: String,
) {
    fun param(name: String): String? = query[name]?.firstOrNull()
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    fun user(): Long = userId ?: throw HttpFail(401, "Not authorized")
    fun longVar(name: String): Long = vars.getValue(name).toLongOrNull() ?: throw HttpFail(404, "No entity with id ${vars[name]}")
    fun json(): JsonObject = try {
        Json.parseToJsonElement(body.toString(Charsets.UTF_8)) as JsonObject
    } catch (e: Exception) {
        throw HttpFail(400, "Body is not a JSON object: ${e.message}")
    }
    val contentType: String get() = header("Content-Type") ?: ""
    val baseUrl: String get() = "http://$host"
}

private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: (Call) -> Reply) {
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != pattern.size) return null
        val vars = HashMap<String, String>()
        for ((p, s) in pattern.zip(segments)) {
            if (p.startsWith("{")) vars[p.trim('{', '}')] = s else if (p != s) return null
        }
        return vars
    }
}

/**
 * The stand-in server. All answers are computed from [data] (in memory, seeded by [StubData.seed])
 * and the request. Every path is served from the root, e.g. `http://127.0.0.1:<port>/plants`.
 *
 *     val server = StubServer().start()   // port 0: an ephemeral port
 *     server.baseUrl                       // "http://127.0.0.1:<port>/"
 *     val tokens = server.signIn(StubData.OWNER_EMAIL, StubData.OWNER_PASSWORD)
 *     server.expireAccessToken(tokens.accessToken)
 *     server.stop()
 */
class StubServer(private val port: Int = 0, val data: StubData = StubData.seed()) {

    class TokenPair(val accessToken: String, val refreshToken: String)

    private class Session(val userId: Long, var expiresAt: Instant)

    private val accessTokens = HashMap<String, Session>()
    private val refreshTokens = HashMap<String, Long>()
    private val routes = ArrayList<Route>()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    /** How long a new access token stays valid. */
    var accessTokenLifetime: Duration = Duration.ofHours(1)

    /** Lowest `API-Level` request header that GET /api-level accepts; lower ones get 426. */
    var minimumApiLevel: Int = 3

    /** Number of requests served, by "METHOD /path" (for tests that check caching). */
    val requestCounts = HashMap<String, Int>()

    /** Requests ("POST /time-series") that answer 503 Service Unavailable, for the app's error paths. */
    val failing = HashSet<String>()

    init {
        post("auth/token", auth = false) { call ->
            val body = call.json()
            val user = data.users.firstOrNull {
                it.email.equals(body.str("email"), true) && it.password == body.str("password")
            } ?: throw HttpFail(401, "Wrong email address or password")
            ok(tokenJson(issue(user.id)))
        }
        post("auth/refresh", auth = false) { call ->
            val refresh = call.json().str("refreshToken")
            val userId = synchronized(this) { refreshTokens.remove(refresh) }
                ?: throw HttpFail(401, "Unknown refresh token")
            ok(tokenJson(issue(userId)))
        }
        plantRoutes(this)
        userRoutes(this)
        deviceRoutes(this)
        timeSeriesRoutes(this)
        notificationRoutes(this)
        miscRoutes(this)
        graphQlRoutes(this)
    }

    fun get(path: String, auth: Boolean = true, handler: (Call) -> Reply) = add("GET", path, auth, handler)
    fun post(path: String, auth: Boolean = true, handler: (Call) -> Reply) = add("POST", path, auth, handler)
    fun put(path: String, auth: Boolean = true, handler: (Call) -> Reply) = add("PUT", path, auth, handler)
    fun delete(path: String, auth: Boolean = true, handler: (Call) -> Reply) = add("DELETE", path, auth, handler)
    fun options(path: String, auth: Boolean = true, handler: (Call) -> Reply) = add("OPTIONS", path, auth, handler)

    private fun add(method: String, path: String, auth: Boolean, handler: (Call) -> Reply) {
        routes += Route(method, path.trim('/').split('/'), auth, handler)
    }

    val actualPort: Int get() = server?.address?.port ?: error("StubServer is not started")

    /** Base URL with a trailing slash, for the clients' relative paths. */
    val baseUrl: String get() = "http://127.0.0.1:$actualPort/"

    fun start(): StubServer {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { exchange -> serve(exchange) }
        s.start()
        server = s
        executor = pool
        return this
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
    }

    // ---- tokens -------------------------------------------------------------------------

    /** Signs a seeded (or added) user in, as POST /auth/token does. */
    fun signIn(email: String, password: String): TokenPair {
        val user = data.users.firstOrNull { it.email.equals(email, true) && it.password == password }
            ?: throw IllegalArgumentException("No user $email with that password")
        return issue(user.id)
    }

    /** Makes one access token invalid: the next request with it gets 401. */
    @Synchronized
    fun expireAccessToken(token: String) {
        accessTokens[token]?.expiresAt = Instant.EPOCH
    }

    /** Makes every access token issued so far invalid (refresh tokens stay valid). */
    @Synchronized
    fun expireAllAccessTokens() = accessTokens.values.forEach { it.expiresAt = Instant.EPOCH }

    /** Makes every refresh token invalid, so a refresh fails and the app should log out. */
    @Synchronized
    fun revokeRefreshTokens() = refreshTokens.clear()

    @Synchronized
    private fun issue(userId: Long): TokenPair {
        // The access token is JWT-shaped: its payload says whether the user is an end user (an
        // owner), which the app reads; header and signature are not checked by anyone.
        val claims = buildJsonObject { put("sub", userId); put("jti", UUID.randomUUID().toString()); put("end_user", data.user(userId)?.role == "OWNER") }
        val pair = TokenPair("e30." + Base64.getEncoder().encodeToString(claims.toString().toByteArray()) + ".stub", "refresh-" + UUID.randomUUID())
        accessTokens[pair.accessToken] = Session(userId, Instant.now().plus(accessTokenLifetime))
        refreshTokens[pair.refreshToken] = userId
        return pair
    }

    @Synchronized
    private fun userFor(authorization: String?): Long? {
        val token = authorization?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim() ?: return null
        val session = accessTokens[token] ?: return null
        return if (session.expiresAt.isAfter(Instant.now())) session.userId else null
    }

    private fun tokenJson(pair: TokenPair) = buildJsonObject {
        put("accessToken", pair.accessToken)
        put("refreshToken", pair.refreshToken)
        put("tokenType", "Bearer")
        put("expiresIn", accessTokenLifetime.seconds)
    }

    // ---- dispatch -----------------------------------------------------------------------

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: HttpFail) {
            errorReply(e.status, e.message, exchange.requestURI.path)
        } catch (e: Exception) {
            errorReply(500, e.toString(), exchange.requestURI.path)
        }
        exchange.use {
            if (reply.status == 401) it.responseHeaders.add("WWW-Authenticate", "Bearer realm=\"stub\"")
            val (bytes, type) = when (reply) {
                is Reply.JsonReply -> reply.body.toString().toByteArray() to "application/json; charset=utf-8"
                is Reply.Bytes -> reply.body to reply.contentType
            }
            it.responseHeaders.add("Content-Type", type)
            if (exchange.requestMethod == "HEAD") {
                it.sendResponseHeaders(reply.status, -1)
            } else {
                it.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val path = exchange.requestURI.rawPath
        val segments = path.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        val method = exchange.requestMethod.uppercase()
        synchronized(requestCounts) { requestCounts.merge("$method /${segments.joinToString("/")}", 1, Int::plus) }
        if ("$method /${segments.joinToString("/")}" in failing) throw HttpFail(503, "Service unavailable")
        var pathMatched = false
        for (route in routes) {
            if (route.match(route.method, segments) != null) pathMatched = true
            val vars = route.match(method, segments) ?: continue
            val userId = userFor(exchange.requestHeaders.getFirst("Authorization"))
            if (route.auth && userId == null) throw HttpFail(401, "Not authorized")
            val call = Call(
                method, path, parseQuery(exchange.requestURI.rawQuery), vars,
                exchange.requestHeaders, exchange.requestBody.readBytes(), userId,
                exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$actualPort",
            )
            return synchronized(data) { route.handler(call) }
        }
        if (pathMatched) throw HttpFail(405, "Method $method not allowed on $path")
        throw HttpFail(404, "No such resource: $path")
    }

    private fun parseQuery(raw: String?): LinkedHashMap<String, MutableList<String>> {
        val result = LinkedHashMap<String, MutableList<String>>()
        raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), Charsets.UTF_8)
            val value = URLDecoder.decode(pair.substringAfter('=', ""), Charsets.UTF_8)
            result.getOrPut(key) { ArrayList() } += value
        }
        return result
    }

    companion object {
        private val reasons = mapOf(
            400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
            405 to "Method Not Allowed", 409 to "Conflict", 426 to "Upgrade Required", 500 to "Internal Server Error",
        )

        /** An answer in the shape of common.api.response.HttpErrorBody. */
        fun errorReply(status: Int, message: String, path: String = ""): Reply = Reply.JsonReply(status, buildJsonObject {
            put("statusCode", status)
            put("message", message)
            put("activityId", UUID.randomUUID().toString())
            put("httpStatus", status)
            put("httpReason", reasons[status] ?: "Error")
            put("error", reasons[status] ?: "Error")
            put("errorName", if (status == 404) "EntityNotFound" else "HttpError$status")
        })
    }
}

// ---- small JSON helpers shared by the route files -----------------------------------------

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.dbl(key: String): Double? = str(key)?.toDoubleOrNull()
fun JsonObject.lng(key: String): Long? = str(key)?.toDoubleOrNull()?.toLong()
fun JsonObject.bool(key: String): Boolean? = str(key)?.toBooleanStrictOrNull()

/** Starts the stub on the port given as first argument (default 8080) and prints its base URL. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("stub.port")?.toIntOrNull() ?: 8080
    val server = StubServer(port).start()
    println("Stub backend running at ${server.baseUrl}")
    println("Users: ${StubData.OWNER_EMAIL} / ${StubData.OWNER_PASSWORD}, ${StubData.INSTALLER_EMAIL} / ${StubData.INSTALLER_PASSWORD}")
    println("Point the app at it with -Dsolarapp.serverUrl=${server.baseUrl}")
    Thread.currentThread().join()
}
