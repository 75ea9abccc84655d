package common.plenticore

import common.plenticore.dto.CreateSessionResponse
import common.plenticore.dto.FinishResponse
import common.plenticore.dto.ResultState
import common.plenticore.dto.StartResponse
import common.plenticore.dto.StateResponse
import common.plenticore.dto.StateServiceState
import common.code.OptionCodeParser
import common.util.CryptoUtil
import common.util.CryptoUtil.base64
import common.util.CryptoUtil.plus
import common.util.CryptoUtil.xor

import crossplatform.coroutines.applicationDispatcher
import crossplatform.encryption.AESGCM

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.preparePut
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.date.getTimeMillis
import io.ktor.util.generateNonce
import io.ktor.util.hex

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

import logger.Logger

import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString

class PlenticoreConnection (
    internal val host: String,
    internal val serialNumber: String,
    internal val masterKey: String,
    internal val serviceCode: String
) {
    internal val TAG = "PlenticoreConnection"

    internal val client = HttpClient {
        install(ContentNegotiation) {
            json()
        }
    }
    internal var sessionId: String? = null

    val hasActiveSession: Boolean
        get() {
            return !sessionId.isNullOrBlank()
        }

    suspend fun createSession() : Boolean {
        // START
        val authNonce = randomNonceBytes(12).base64()

        val onStart = doSessionStart(authNonce) ?: return false
        val (clientKey, clientSignature) = generateKeys(onStart)
        val clientKeyHash = clientKey.sha256()
        val authMessage = generateAuthMessage(authNonce, onStart)
        val serverSignature = authMessage.hmacSha256(clientSignature)
        val clientPayload = clientKey xor authMessage.hmacSha256(clientKeyHash)

        // FINISH
        val onFinish = doSessionFinish(
            mapOf(
                "transactionId" to onStart.transactionId,
                "proof" to clientPayload.base64()
            )
        ) ?: return false

        // The proof is accepted only if the signature returned by finish matches the one computed
        // locally from the auth message; a mismatch ends the handshake with no session.
        if (onFinish.signature.decodeBase64() != serverSignature) {
            return false
        }

        // CREATE SESSION
        val serverToken = onFinish.token

        // The session key material is the fixed label, the auth message and the client key joined
        // in that order; changing the order or label yields a different key than the device
        // derives.
        val pbkdf2 = "Session Key".encodeUtf8()
        val sessionKey = pbkdf2 plus authMessage plus clientKey
        val sessionKeyHash = sessionKey.hmacSha256(clientKeyHash)
        val tokenServiceString = "$serverToken:$serviceCode"

        // The token and service code are sent joined by a colon, encrypted with the derived
        // session key; iv, tag and ciphertext travel separately as base64 next to the transaction
        // id.
        val encrypted =
            AESGCM.encryptData(tokenServiceString.toByteArray(), sessionKeyHash.toByteArray(), null)

        val responseResponse = client.preparePost("$host/api/v1/auth/create_session") {
            contentType(ContentType.Application.Json)
            setBody(
                mapOf(
                    "iv" to encrypted.iv.base64(),
                    "tag" to encrypted.tag.base64(),
                    "payload" to encrypted.ciphertext.base64(),
                    "transactionId" to onStart.transactionId
                )
            )
        }.execute()

        if (responseResponse.status.value != 200) {
            Logger.log(TAG, "[AUTH-CREATE-SESSION] Error ${responseResponse.status.value}")
            return false
        }
        // Only a 200 reply is parsed; sessionId stays unchanged on any failure, so an earlier
        // session remains usable.
        val createSessionResponse: CreateSessionResponse = responseResponse.call.body()
        sessionId = createSessionResponse.sessionId
        Logger.log(TAG, "[AUTH-CREATE-SESSION] OK")
        return true
    }

    private suspend fun doSessionStart(authNonce: String): StartResponse? {
        val responseResponse = client.preparePost("$host/api/v1/auth/start") {
            contentType(ContentType.Application.Json)
            setBody(mapOf("username" to USERNAME, "nonce" to authNonce))
        }.execute()

        if (responseResponse.status.value != 200) {
            Logger.log(TAG, "[AUTH-START] Error ${responseResponse.status.value}")
            return null
        }
        Logger.log(TAG, "[AUTH-START] OK")
        return responseResponse.call.body()
    }

    /**
     * The master key salted with the device's salt and rounds (PBKDF2) keys two HMACs: the client
     * key and the server key, whose HMAC over the auth message is the signature the device sends
     * back on finish.
     */
    private fun generateKeys(onStart: StartResponse): Pair<ByteString, ByteString> {
        val saltedPassword = CryptoUtil.hashPBKDF2(masterKey, onStart.salt, onStart.rounds)
        return Pair(
            "Client Key".encodeUtf8().hmacSha256(saltedPassword),
            "Server Key".encodeUtf8().hmacSha256(saltedPassword)
        )
    }

    /**
     * Both nonces, the salt and the rounds as the device joins them; the device computes the same
     * text to check the proof.
     */
    private fun generateAuthMessage(authNonce: String, onStart: StartResponse): ByteString {
        return ("n=$USERNAME,r=$authNonce,r=${onStart.nonce},s=${onStart.salt}," +
                "i=${onStart.rounds},c=biws,r=${onStart.nonce}").encodeUtf8()
    }

    private suspend fun doSessionFinish(body: Map<String, String>): FinishResponse? {
        val responseResponse = client.preparePost("$host/api/v1/auth/finish") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.execute()

        // A wrong master key makes the device reject the proof here.
        if (responseResponse.status.value != 200) {
            Logger.log(TAG, "[AUTH-FINISH] Error ${responseResponse.status.value}")
            return null
        }
        Logger.log(TAG, "[AUTH-FINISH] OK")
        return responseResponse.call.body()
    }

    /**
     * generateNonce returns hex text of varying length, so it is appended until there are at least
     * two hex characters per byte, then cut. For size 12 that is 24 characters decoded to 12
     * bytes.
     */
    private fun randomNonceBytes(size: Int): ByteString {
        val hexNonce = StringBuilder()
        while (hexNonce.length < size * 2) {
            hexNonce.append(generateNonce())
        }
        return hex(hexNonce.substring(0, size * 2)).toByteString()
    }

    fun createSessionAsync(callback: (Boolean) -> Unit) {
        // The callback runs on applicationDispatcher, and the launched job is not tied to this
        // object, so it continues even when the caller is gone.
        GlobalScope.launch(applicationDispatcher) {
            callback(try { createSession() } catch (e: Exception) { false })
        }
    }

    suspend fun getSettingsState() : SettingsState {
        val responseResponse = client.prepareGet("$host/api/v1/settings/scb:system/ImportConfig:Status") {
            headers.set("Authorization", "Session $sessionId")
        }.execute()

        if (responseResponse.status.value != 200) {
            return StateError("Network Error")
        }

        val settingsResponse: JsonArray = responseResponse.call.body()

        // Only the first entry is checked; an empty array, another id, or a value that is not a
        // JSON object all fall through to "Unexpected Response".
        if (settingsResponse.isNotEmpty()) {
            val savedSettings = settingsResponse[0].jsonObject
            if (savedSettings["id"]?.jsonPrimitive?.contentOrNull == "ImportConfig:Status") {
                // the value holds the state as a JSON string
                val data = savedSettings["value"]?.jsonPrimitive?.contentOrNull
                if (data != null && data.startsWith("{")) {
                    val settingsParsed = Json.decodeFromString(StateResponse.serializer(), data)
                    return when {
                        settingsParsed.stateService == StateServiceState.LOCKED.value -> StateError("Device is Locked")
                        settingsParsed.stateService == StateServiceState.INIT.value ||
                                settingsParsed.stateService == StateServiceState.PROCESSING_OPTIONS.value ||
                                settingsParsed.stateService == StateServiceState.PROCESSING_CONFIG.value -> StateInProgress()
                        settingsParsed.stateService == StateServiceState.READY.value -> {
                            when (settingsParsed.resultOptions) {
                                ResultState.NOT_READY.value -> StateInProgress()
                                // A missing option count is reported as 0.
                                ResultState.READY.value -> StateOk(settingsParsed.cntOptions ?: 0)
                                ResultState.OK_RESTART.value -> StateNeedsRestart(settingsParsed.cntOptions ?: 0)
                                else -> StateError("Error while Processing Option codes")
                            }
                        }
                        else -> StateError("unknown")
                    }
                }
            }
        }
        return StateError("Unexpected Response")
    }

    fun getWebViewData(locale: String): AuthenticatedWebviewData? {
        if (!hasActiveSession) {
            return null
        }

        // The locale is matched case-insensitively against the allowed set; anything else falls
        // back to the default so the URL path always uses a known locale.
        val loc = if (locale.lowercase() in allowedLocales) locale.lowercase() else defaultLocale

        // The login state is a JavaScript expression, not a JSON literal: the page evaluates
        // JSON.stringify so sessionStorage receives a string.
        val loginState = """
            JSON.stringify({
              "role": "NONE",
              "authenticated": true,
              "sessionKey": "${sessionId}",
              "locked": false,
              "error": "",
              "permissions": [],
              "active": false,
              "anonymous": true,
              "successfull": true
            })
        """.trimIndent()

        return AuthenticatedWebviewData(
            url = "${host}/$loc/#/setup/configure?view=apponly",
            jsSnippet = """sessionStorage.setItem("quatefen-login-state", $loginState)"""
        )
    }

    fun getWebViewDataAsync(locale: String, callback: (AuthenticatedWebviewData?) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(try { getWebViewData(locale) } catch (e: Exception) { null })
        }
    }

    suspend fun sendOptionCodes(codes: List<String>) : Boolean {
        if (!hasActiveSession) {
            return false
        }
        val optionKeys = listOf("BatCode", "PwrCode", "BackupCode")

        // Codes map by position onto the keys, so at most three are accepted; fewer codes simply
        // leave the remaining keys out of the request.
        if (codes.size > optionKeys.size) {
            return false
        }

        val requestData = buildJsonObject {
            putJsonObject("Options") {
                putJsonObject(serialNumber) {
                    for ((key, code) in optionKeys zip codes) {
                        put(key, code)
                    }
                }
            }
        }

        val data = buildJsonArray {
            addJsonObject {
                put("moduleid", "scb:system")
                putJsonArray("settings") {
                    addJsonObject {
                        put("id", "ImportConfig:Request")
                        // The device expects the request object as a JSON string inside the value
                        // field, hence the second encoding.
                        put("value", Json.encodeToString(JsonObject.serializer(), requestData))
                    }
                }
            }
        }

        val responseResponse = client.preparePut("$host/api/v1/settings") {
            headers.set("Authorization", "Session $sessionId")
            contentType(ContentType.Application.Json)
            setBody(data)
        }.execute()

        return responseResponse.status.value == 200
    }

    suspend fun sendOptionCodesAndWait(codes: List<Pair<Long, String>>, pollIntervalMs: Int = 1000, pollTimeoutMs: Long = 30000) : SettingsState {
        val filteredCodes = filterOptionCodes(codes)

        // With nothing left after filtering, no request is sent and success with zero options is
        // reported.
        if (filteredCodes.isEmpty()) {
            return StateOk(0)
        }

        // A failed send is reported at once, since polling would only read the previous import
        // state.
        if (!sendOptionCodes(filteredCodes)) {
            return StateError("Error while sending Option codes")
        }

        val waitStart = getTimeMillis()
        var nextStart = waitStart

        var settingsState: SettingsState
        do {
            settingsState = getSettingsState()
            // Only in-progress states keep polling; every terminal state returns at once.
            when (settingsState) {
                is StateError, is StateOk, is StateNeedsRestart -> { return settingsState }
                else -> {}
            }

            // delay suspends only this coroutine, not the thread running it, for the whole
            // interval.
            delay(pollIntervalMs.toLong())
            nextStart = getTimeMillis()
        } while (nextStart - waitStart <= pollTimeoutMs)

        return settingsState
    }

    /**
     * The device takes one code per option key, so of the codes with a known smart function
     * number only the last one per number is kept; codes of unknown function are kept as they
     * are, and repeated codes are sent once.
     */
    private fun filterOptionCodes(codes: List<Pair<Long, String>>): List<String> {
        val (unknown, known) = codes.partition { it.first == OptionCodeParser.UNKNOWN_SMART_FUNCTION_KEY }
        return (known.toMap().values + unknown.map { it.second }).distinct()
    }

    fun sendOptionCodesAndWaitAsync(codes: List<Pair<Long, String>>, callback: (SettingsState) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(try { sendOptionCodesAndWait(codes) } catch (e: Exception) { StateError("Network Error") })
        }
    }

    fun sendOptionCodesAsync(codes: List<String>, callback: (Boolean) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            callback(try { sendOptionCodes(codes) } catch (e: Exception) { false })
        }
    }

    companion object {
        val allowedLocales = setOf(
            "cs-cz",
            "da-dk",
            "de-de",
            "et-ee",
            "en-gb",
            "es-es",
            "el-gr",
            "fr-fr",
            "it-it",
            "nl-nl",
            "pl-pl",
            "pt-pt",
            "fi-fi",
            "sv-se"
        )

        const val defaultLocale = "en-gb"

        // The master key and service code sign in as the installer account.
        private const val USERNAME = "master"
    }
}
