// Stand-in KSEM energy manager for tests: serves on a loopback port the two local routes that
// common.repository.DeviceRepository calls. A token it hands out counts only once someone approves
// it on the device (approve), as the device's owner does. Not part of the app.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class KsemDevice {
    private lateinit var server: HttpServer

    /** Token -> the consumer name it was asked for under; approved tokens in [approved]. */
    val requested = LinkedHashMap<String, String>()
    private val approved = HashSet<String>()

    /** host:port, as the app takes a device's local address. */
    val address: String get() = "127.0.0.1:${server.address.port}"

    fun approve(token: String) = synchronized(this) { approved += token }

    /** [port] 80 for the app, which reaches the device by its host alone. */
    fun start(port: Int = 0): KsemDevice {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        // GET on the bare address: the device answers, as the app's reachability check asks
        server.createContext("/") { exchange -> exchange.reply(if (exchange.requestURI.path == "/") 200 else 404, "KSEM") }
        // POST {name, expires_at, role}: answers the new token as plain text
        server.createContext("/api/access-token/token") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            val name = runCatching { Json.parseToJsonElement(body).jsonObject["name"]?.jsonPrimitive?.content }.getOrNull()
            val (status, answer) = when {
                exchange.requestMethod != "POST" -> 405 to "method not allowed"
                name.isNullOrBlank() -> 400 to "name is required"
                else -> 200 to UUID.randomUUID().toString().also { synchronized(this) { requested[it] = name } }
            }
            exchange.reply(status, answer)
        }
        // GET with Authorization: Bearer <token>: 200 only for an approved token
        server.createContext("/api/device-settings/devicestatus") { exchange ->
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            if (synchronized(this) { token in approved }) exchange.reply(200, "{\"status\":\"ok\"}")
            else exchange.reply(401, "not authorized")
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun com.sun.net.httpserver.HttpExchange.reply(status: Int, text: String) {
        val bytes = text.toByteArray()
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }
}
