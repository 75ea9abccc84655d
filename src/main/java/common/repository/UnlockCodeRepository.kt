/*
 * Keeps unlock codes in a local SQL database and fetches option codes from a remote REST endpoint,
 * storing the newly seen ones for a user. The two network methods send a GET, map HTTP, IO and
 * serialization failures onto ApiResponse variants, decode the JSON body, and reduce the result to
 * success, failure or null; the date-based one also records a per-user sync timestamp in the
 * preferences table. The ForUserId methods turn each returned code into an UnlockCode row and
 * insert only codes the database does not already hold. Each Async wrapper launches the matching
 * call in GlobalScope on applicationDispatcher and invokes the callback from inside that
 * coroutine.
 */
package common.repository

import com.quatefen.solarapp.common.Database

import common.api.GetServiceCodesResponseSerializer
import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.code.OptionCodeParser
import common.code.UnlockCode
import common.date.DateTime
import common.model.plenticoins.response.OptionCodes
import common.preferences.Preferences
import common.restApi.PlentyCoinClient
import common.restApi.body
import common.restApi.json
import common.restApi.status
import common.restApi.toRuntimeException

import crossplatform.coroutines.applicationDispatcher

import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

import java.io.IOException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException

import logger.Logger

/**
 * Has no state of its own beyond the injected database and HTTP client, and does no locking, so
 * concurrent Async calls can interleave their reads and writes.
 */
class UnlockCodeRepository(
    private val database: Database,
    private val plentyCoinClient: PlentyCoinClient
) {

    fun getByUserId(userId: String): List<UnlockCode> {
        return database.unlockCodeQueries.unlockCodeGetValuesByUser(userId).executeAsList()
    }

    fun getByDeviceId(deviceId: String): UnlockCode? {
        return database.unlockCodeQueries.unlockCodeGetValuesByDeviceId(deviceId).executeAsOneOrNull()
    }

    /**
     * The serial is passed as the deviceId argument with % on both sides, so the query gets a
     * pattern rather than the bare serial. No matching rows gives null rather than an empty list,
     * so callers must treat null as "nothing stored".
     */
    fun getByUserIdAndSerialNumber(userId: String, serialNumber: String): List<String>? {
        val optionCodes = database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber(
            userId = userId,
            deviceId = "%$serialNumber%"
        )
        val values = optionCodes.executeAsList()
        if (values.isEmpty()) {
            return null
        } else {
            return OptionCodeParser.parseUnlockCodes(values)
        }
    }

    fun getByUserIdAndSerialNumberAsync(
        userId: String,
        serialNumber: String,
        callback: (List<String>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getByUserIdAndSerialNumber(userId, serialNumber))
        }
    }

    /**
     * Runs the same query and pattern as getByUserIdAndSerialNumber and differs only in the
     * parser, which pairs each value with a Long type.
     */
    fun getByUserIdAndSerialNumberIncludingType(userId: String, serialNumber: String): List<Pair<Long,String>>? {
        val optionCodes = database.unlockCodeQueries.unlockCodeGetValuesByUserAndSerialNumber(
            userId = userId,
            deviceId = "%$serialNumber%"
        )
        val values = optionCodes.executeAsList()
        if (values.isEmpty()) {
            return null
        } else {
            return OptionCodeParser.parseUnlockCodesWithType(values)
        }
    }


    /**
     * Reads createdAt of the preference row that getOptionCodes writes after a successful sync. It
     * returns null both when no sync was ever stored and when the query throws, since the
     * exception is only logged.
     */
    suspend fun getLastSyncOptionCodesForUserId(userId: String): Long? {
        try {
            val value = database.preferencesQueries.preferencesValueByUserAndType(userId, "LastSyncUnlockCodesForUserId").executeAsOneOrNull()
            return value?.createdAt
        } catch (ex: Exception) {
            Logger.e("UnlockCodeRepository", ex.message.toString())
        }
        return null
    }

    fun getLastSyncOptionCodesForUserIdAsync(
        userId: String,
        callback: (Long?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getLastSyncOptionCodesForUserId(userId))
        }
    }

    /**
     * Result: Success with the decoded list, Failure for 401 or 404, and null for every other
     * outcome, including other HTTP errors, network errors, bad JSON and database exceptions.
     * dateFrom goes into the query string exactly as given.
     */
    suspend fun getOptionCodes(
        userId: String,
        dateFrom: String
    ): ApiResponse<List<OptionCodes>>? {
        try {
            // Request errors are mapped to the matching ApiResponse variants
            val response: ApiResponse<String> = try {
                // The body is taken as a String so that decoding happens below with
                // GetServiceCodesResponseSerializer rather than inside the client.
                ApiResponse.success(plentyCoinClient.client.get("optioncode-v2?since=$dateFrom").body<String>())
            } catch (ex: ClientRequestException) {
                // Only 401 and 404 become Failure; any other 4xx becomes HttpError, which the when
                // below turns into null, so the caller cannot see that status.
                when (ex.status()) {
                    401 -> {
                        Logger.e("RestHttpClient", ex.message)
                        ApiResponse.Failure(listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
                    }

                    404 -> {
                        // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                        val body = ex.body()
                        Logger.e("RestHttpClient", body.reason())
                        ApiResponse.Failure(listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                    }

                    else -> {
                        Logger.e("RestHttpClient", ex.message)
                        ApiResponse.HttpError(ex.status(), HttpErrorBody(ex.status(), ex.response.bodyAsText()))
                    }
                }
            } catch (ex: ServerResponseException) {
                Logger.e("RestHttpClient", ex.message)
                // Server errors are also passed to the client's event logger before becoming
                // HttpError, which this method also reduces to null.
                plentyCoinClient.eventLogger.logRuntimeException(ex.toRuntimeException())
                ApiResponse.HttpError(ex.status(), ex.body())
            } catch (ex: IOException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.NetworkError(ex.message)
            } catch (ex: SerializationException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.SerializationError(ex.message)
            } catch (ex: NoTransformationFoundException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.SerializationError(ex.message)
            }

            // Only Success and Failure survive here; NetworkError, SerializationError and
            // HttpError all leave through else as null.
            when (response) {
                is ApiResponse.Success -> {
                    // The deserializer's result is passed through as is; a body that is not JSON
                    // throws and ends in the outer catch, so the method returns null.
                    val data = json.decodeFromString(GetServiceCodesResponseSerializer, response.data)
                    val timestamp = DateTime.now().timestamp
                    // Deleting before writing keeps at most one sync row per user. The timestamp
                    // is local time at processing, not a server value, and key and value are
                    // empty, so only createdAt and updatedAt carry meaning.
                    database.preferencesQueries.preferencesDeleteByUserAndType(userId, "LastSyncUnlockCodesForUserId")
                    database.preferencesQueries.preferencesUpdateValue(Preferences(
                        userId = userId,
                        type = "LastSyncUnlockCodesForUserId",
                        key = "",
                        value_ = "",
                        createdAt = timestamp,
                        updatedAt = timestamp
                    ))
                    return ApiResponse.success(data)
                }

                is ApiResponse.Failure -> {
                    // Rebuilt rather than returned because the error list has to move from
                    // ApiResponse<String> to ApiResponse<List<OptionCodes>>.
                    return ApiResponse.failure(response.errors)
                }

                else -> {
                    return null
                }
            }
        } catch (ex: Exception) {
            // Reached by a decode failure in the Success branch or a failing preferences write, so
            // the sync timestamp is left unchanged if decoding fails.
            Logger.logException(ex)
        }
        return null
    }

    fun getOptionCodesAsync(
        userId: String,
        dateFrom: String,
        callback: (ApiResponse<List<OptionCodes>>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getOptionCodes(userId, dateFrom))
        }
    }

    /**
     * Follows the same request and error mapping as getOptionCodes but queries by serial and
     * writes no sync timestamp.
     */
    suspend fun getOptionCodesBySerialNumber(
        serialNumber: String
    ): ApiResponse<List<OptionCodes>>? {
        try {
            // Request errors are mapped to the matching ApiResponse variants
            val response: ApiResponse<String> = try {
                ApiResponse.success(plentyCoinClient.client.get("optioncode-v2?serial=$serialNumber").body<String>())
            } catch (ex: ClientRequestException) {
                when (ex.status()) {
                    401 -> {
                        Logger.e("RestHttpClient", ex.message)
                        ApiResponse.Failure(listOf(ApiResponseError("AUTH_NOT_AUTHORIZED", ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)))
                    }

                    404 -> {
                        val body = ex.body()
                        Logger.e("RestHttpClient", body.reason())
                        ApiResponse.Failure(listOf(ApiResponseError(body.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
                    }

                    else -> {
                        Logger.e("RestHttpClient", ex.message)
                        ApiResponse.HttpError(ex.status(), HttpErrorBody(ex.status(), ex.response.bodyAsText()))
                    }
                }
            } catch (ex: ServerResponseException) {
                Logger.e("RestHttpClient", ex.message)
                plentyCoinClient.eventLogger.logRuntimeException(ex.toRuntimeException())
                ApiResponse.HttpError(ex.status(), ex.body())
            } catch (ex: IOException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.NetworkError(ex.message)
            } catch (ex: SerializationException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.SerializationError(ex.message)
            } catch (ex: NoTransformationFoundException) {
                Logger.e("RestHttpClient", ex.message ?: "")
                ApiResponse.SerializationError(ex.message)
            }

            when (response) {
                is ApiResponse.Success -> {
                    val data = json.decodeFromString(GetServiceCodesResponseSerializer, response.data)
                    return ApiResponse.success(data)
                }

                is ApiResponse.Failure -> {
                    return ApiResponse.failure(response.errors)
                }

                else -> {
                    return null
                }
            }
        } catch (ex: Exception) {
            Logger.logException(ex)
        }
        return null
    }

    fun getOptionCodesBySerialNumberAsync(
        serialNumber: String,
        callback: (ApiResponse<List<OptionCodes>>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getOptionCodesBySerialNumber(serialNumber))
        }
    }

    /**
     * Each response entry with serial "A1" and codes "7" and "9" becomes the rows "serA1/opc7" and
     * "serA1/opc9", unused and timestamped now. The decoded list is returned whether or not rows
     * were written.
     */
    suspend fun getOptionCodesForUserId(
        userId: String,
        dateFrom: String
    ): List<OptionCodes>? {
        val response = getOptionCodes(userId, dateFrom)
        val data = response?.dataOrNull

        val chargerCodes = data?.flatMap {
            (it.optionCodes ?: listOf()).map { code ->
                UnlockCode(
                    userId = userId,
                    code = "ser${it.serialNumber}/opc${code.code}",
                    type = code.type,
                    type_name = code.typeName,
                    smart_function_number = code.smartFunctionNumber ?: null,
                    isUsed = false,
                    createdAt = DateTime.now().timestamp
                )
            }
        }

        // An empty list skips the database read; a null response makes chargerCodes null, which
        // fails this check and falls through to a harmless read that writes nothing.
        if (chargerCodes?.isEmpty() == true) {
            return data
        }

        // Deduplication compares the full code string against every code stored for the user.
        // Codes repeated within one response are not filtered against each other, so each copy is
        // passed to unlockCodeUpdateValue.
        val codes = getByUserId(userId)

        chargerCodes?.filter { code ->
            codes.firstOrNull { it.code == code.code } == null
        }?.forEach {
            database.unlockCodeQueries.unlockCodeUpdateValue(it)
        }

        return data
    }

    fun getOptionCodesForUserIdAsync(
        userId: String,
        dateFrom: String,
        callback: (List<OptionCodes>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getOptionCodesForUserId(userId, dateFrom))
        }
    }

    /**
     * A null or failed response becomes an empty list, so this method returns an empty list, never
     * null, and writes nothing in that case.
     */
    suspend fun getOptionCodesForUserIdAndSerialNumber(
        userId: String,
        serialNumber: String
    ): List<OptionCodes>? {
        val response = getOptionCodesBySerialNumber(serialNumber)
        val data = response?.dataOrNull ?: listOf()

        val chargerCodes = data.flatMap {
            (it.optionCodes ?: listOf()).map { code ->
                UnlockCode(
                    userId = userId,
                    code = "ser${it.serialNumber}/opc${code.code}",
                    type = code.type,
                    type_name = code.typeName,
                    smart_function_number = code.smartFunctionNumber ?: null,
                    isUsed = false,
                    createdAt = DateTime.now().timestamp
                )
            }
        }

        if (chargerCodes.isEmpty()) {
            return data
        }

        // Stored values come back through OptionCodeParser and are compared with the "ser…/opc…"
        // string by equality, so a code counts as known only if the parser yields that exact form.
        // A null result means nothing is stored, and every code is written.
        val codes = getByUserIdAndSerialNumber(userId, serialNumber)

        chargerCodes.filter { code ->
            codes?.firstOrNull { it == code.code } == null
        }.forEach {
            database.unlockCodeQueries.unlockCodeUpdateValue(it)
        }

        return data
    }

    fun getOptionCodesForUserIdAndSerialNumberAsync(
        userId: String,
        serialNumber: String,
        callback: (List<OptionCodes>?) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            callback(getOptionCodesForUserIdAndSerialNumber(userId, serialNumber))
        }
    }

    /**
     * The code argument is used as a device id for the lookup. A missing row returns false;
     * otherwise the row is rewritten with isUsed set to true and true is returned.
     */
    fun setIsUsedByCode(code: String): Boolean {
        val unlockCode = getByDeviceId(code)
        unlockCode?.let {
            database.unlockCodeQueries.unlockCodeUpdateValue(it.copy(
                isUsed = true
            ))
            return true
        } ?: run {
            return false
        }
    }

    /**
     * Type, type name and smart function number stay null because no server data is available
     * here. The method returns true whenever the write does not throw, and an exception from the
     * write reaches the caller.
     */
    fun create(userId: String, code: String): Boolean {
        val timestamp = DateTime.now().timestamp
        val unlockCode = UnlockCode(
            userId = userId,
            code = code,
            type = null,
            type_name = null,
            smart_function_number = null,
            isUsed = false,
            createdAt = timestamp
        )
        database.unlockCodeQueries.unlockCodeUpdateValue(unlockCode)
        return true
    }

    /**
     * Removes only unlock code rows; the user's sync timestamp row in preferences stays, so
     * getLastSyncOptionCodesForUserId keeps returning the old value.
     */
    fun deleteByUserId(userId: String) {
        return database.unlockCodeQueries.unlockCodeDeleteByUserId(userId)
    }

    fun deleteByDeviceId(deviceId: String) {
        database.unlockCodeQueries.unlockCodeDeleteByDeviceId(deviceId)
    }

    /**
     * Empties the unlock code table for all users and, like deleteByUserId, leaves every stored
     * sync timestamp in place.
     */
    fun clear() {
        return database.unlockCodeQueries.unlockCodeDelete()
    }
}
