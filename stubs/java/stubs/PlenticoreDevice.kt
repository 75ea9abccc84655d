// Stand-in Plenticore inverter for tests: serves on a loopback port only the local REST routes
// common/plenticore/PlenticoreConnection calls (auth start/finish/create_session, the
// ImportConfig status and the settings PUT). It does the device side of the SCRAM-style handshake
// for real: the client's proof is checked against the configured master key, the session request
// is decrypted (AES-GCM) and must carry the issued token and the configured service code. Not part
// of the app.
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 *     val device = PlenticoreDevice(serialNumber, masterKey, serviceCode).start()
 *     PlenticoreConnection(device.baseUrl, serialNumber, masterKey, serviceCode)
 *     device.stop()
 */
class PlenticoreDevice(
    val serialNumber: String,
    private val masterKey: String,
    private val serviceCode: String,
    private val rounds: Int = 2000,
) {
    private class Transaction(val clientNonce: String, val serverNonce: String, val salt: String) {
        var clientKey: ByteArray? = null
        var token: String? = null
    }

    private val random = SecureRandom()
    private val transactions = HashMap<String, Transaction>()
    private val sessions = HashSet<String>()
    private var server: HttpServer? = null

    /** The option codes of the last accepted ImportConfig request, by key (BatCode, PwrCode, ...). */
    var lastOptions: Map<String, String> = emptyMap()
        private set

    /** ImportConfig:Status as the device reports it (a JSON object sent as a string). */
    private var status = """{"stateService":"ready","resultOptions":"notRunReady"}"""
    private var pendingOptions: Int? = null

    /** Whether the device asks for a restart once it has taken option codes ("ok_restart"). */
    var needsRestart = false

    /** Scheme, host and port without a trailing slash, as the app builds it from a device address. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    /** Listens on [port] of this machine; 80, where the app looks for a found device, or any free one. */
    fun start(port: Int = 0): PlenticoreDevice {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { serve(it) }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) = exchange.use {
        val (code, body) = try {
            synchronized(this) { route(it) }
        } catch (e: Exception) {
            400 to buildJsonObject { put("message", e.toString()) }
        }
        val bytes = body.toString().toByteArray()
        it.responseHeaders.add("Content-Type", "application/json")
        it.sendResponseHeaders(code, bytes.size.toLong())
        it.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonElement> {
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val path = exchange.requestURI.path
        // Only these five routes are served here, and any other route answers 404; the real
        // inverter also offers routes such as process data and version info.
        return when ("${exchange.requestMethod} $path") {
            "POST /api/v1/auth/start" -> start(Json.parseToJsonElement(text).jsonObject)
            "POST /api/v1/auth/finish" -> finish(Json.parseToJsonElement(text).jsonObject)
            "POST /api/v1/auth/create_session" -> createSession(Json.parseToJsonElement(text).jsonObject)
            "GET /api/v1/settings/scb:system/ImportConfig:Status" -> authorized(exchange) { readStatus() }
            "PUT /api/v1/settings" -> authorized(exchange) { writeSettings(Json.parseToJsonElement(text)) }
            else -> 404 to fail("No such route: $path")
        }
    }

    private fun start(body: JsonObject): Pair<Int, JsonElement> {
        // Only the installer login "master" is accepted here; the real inverter also takes "user",
        // the plant-owner login, which needs no service code.
        if (body.str("username") != "master") return 400 to fail("Unknown user")
        val id = hex(randomBytes(16))
        val tx = Transaction(body.str("nonce"), b64(randomBytes(16)), b64(randomBytes(16)))
        transactions[id] = tx
        return 200 to buildJsonObject {
            put("transactionId", id); put("nonce", tx.serverNonce); put("salt", tx.salt); put("rounds", rounds)
        }
    }

    private fun finish(body: JsonObject): Pair<Int, JsonElement> {
        val tx = transactions[body.str("transactionId")] ?: return 400 to fail("Unknown transaction")
        val salted = saltedPassword(tx.salt)
        val storedKey = sha256(hmac(salted, "Client Key".toByteArray()))
        val authMessage = authMessage(tx)
        val signature = hmac(storedKey, authMessage)
        val proof = unb64(body.str("proof"))
        if (proof.size != signature.size) return 401 to fail("Authentication failed")
        val clientKey = ByteArray(proof.size) { (proof[it].toInt() xor signature[it].toInt()).toByte() }
        if (!MessageDigest.isEqual(sha256(clientKey), storedKey)) {
            transactions.remove(body.str("transactionId"))
            return 401 to fail("Authentication failed")
        }
        tx.clientKey = clientKey
        tx.token = hex(randomBytes(16))
        return 200 to buildJsonObject {
            put("token", tx.token)
            put("signature", b64(hmac(hmac(salted, "Server Key".toByteArray()), authMessage)))
        }
    }

    private fun createSession(body: JsonObject): Pair<Int, JsonElement> {
        val tx = transactions.remove(body.str("transactionId"))
        val clientKey = tx?.clientKey ?: return 400 to fail("Unknown transaction")
        val storedKey = sha256(clientKey)
        val sessionKey = hmac(storedKey, "Session Key".toByteArray() + authMessage(tx) + clientKey)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(sessionKey, "AES"), GCMParameterSpec(128, unb64(body.str("iv"))))
        val plain = String(cipher.doFinal(unb64(body.str("payload")) + unb64(body.str("tag"))))
        if (plain != "${tx.token}:$serviceCode") return 401 to fail("Wrong service code")
        val sessionId = UUID.randomUUID().toString()
        sessions += sessionId
        return 200 to buildJsonObject { put("sessionId", sessionId) }
    }

    private fun authorized(exchange: HttpExchange, handler: () -> Pair<Int, JsonElement>): Pair<Int, JsonElement> {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: ""
        return if (header.removePrefix("Session ") in sessions) handler() else 401 to fail("Not authorized")
    }

    /** A pending import finishes on the read after it was requested (one "processing" answer). */
    private fun readStatus(): Pair<Int, JsonElement> {
        val answer = status
        pendingOptions?.let {
            status = """{"stateService":"ready","resultOptions":"${if (needsRestart) "ok_restart" else "ok"}","cntOptions":$it}"""
            pendingOptions = null
        }
        return 200 to buildJsonArray {
            add(buildJsonObject { put("id", "ImportConfig:Status"); put("value", answer) })
        }
    }

    private fun writeSettings(body: JsonElement): Pair<Int, JsonElement> {
        val setting = body.jsonArray.map { it.jsonObject }
            .filter { it.str("moduleid") == "scb:system" }
            .flatMap { it["settings"]!!.jsonArray.map { s -> s.jsonObject } }
            .firstOrNull { it.str("id") == "ImportConfig:Request" } ?: return 400 to fail("No ImportConfig:Request")
        val request = Json.parseToJsonElement(setting.str("value")).jsonObject
        val options = request["Options"]!!.jsonObject[serialNumber]?.jsonObject
            ?: return 400 to fail("No options for $serialNumber")
        lastOptions = options.mapValues { it.value.jsonPrimitive.content }
        status = """{"stateService":"processingOptions"}"""
        pendingOptions = lastOptions.size
        return 200 to buildJsonArray { }
    }

    private fun authMessage(tx: Transaction) =
        "n=master,r=${tx.clientNonce},r=${tx.serverNonce},s=${tx.salt},i=$rounds,c=biws,r=${tx.serverNonce}".toByteArray()

    private fun saltedPassword(salt: String): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(masterKey.toCharArray(), unb64(salt), rounds, 256)).encoded

    private fun hmac(key: ByteArray, data: ByteArray): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data)

    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data)
    private fun randomBytes(n: Int) = ByteArray(n).also { random.nextBytes(it) }
    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)
    private fun unb64(text: String) = Base64.getDecoder().decode(text)
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content ?: throw IllegalArgumentException("Missing $key")
    private fun fail(message: String) = buildJsonObject { put("message", message) }
}
