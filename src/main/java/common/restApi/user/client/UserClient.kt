/*
 * Fetches user records over HTTP through the Ktor client held by RestHttpClient and turns HTTP,
 * I/O and decoding failures into ApiResponse values. Each of the four suspend methods issues one
 * GET, decodes the body into its DTO and wraps it with ApiResponse.success. All four share the
 * same ladder of catch blocks. A 401 becomes an AUTH_NOT_AUTHORIZED Failure, a 404 an
 * ENTITY_NOT_FOUND Failure, and other 4xx and 5xx replies an HttpError. I/O errors become
 * NetworkError and decoding errors SerializationError. Only the 5xx path also reports to the
 * shared eventLogger.
 */
package common.restApi.user.client

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.restApi.RestHttpClient
import common.restApi.body
import common.restApi.status
import common.restApi.toRuntimeException
import common.restApi.user.CurrentIdentityDTO
import common.restApi.user.SsoCurrentIdentityDTO
import common.restApi.user.UserDTO
import common.restApi.UserPublicInfoDTO
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.encodeURLParameter
import io.ktor.http.encodedPath
import kotlinx.serialization.SerializationException
import logger.Logger
import java.io.IOException

/**
 * The client supplies both the Ktor client and the eventLogger. urlApiUserInfo is used only by
 * getUserFromTerminal, which requests it as given instead of building a users/ path.
 */
class UserClient(
    private val client: RestHttpClient,
    private val urlApiUserInfo: String
  ) {

  suspend fun getByEmail(email: String): ApiResponse<UserPublicInfoDTO> {
    try {
      val rawResponse = client.client.get("users/{email}/info") {
        // The email is escaped as one path segment, so characters such as '/' or '?' in it keep
        // to that segment.
        url { encodedPath = encodedPath.replace("{email}", email.encodeURLParameter()) }
      }
      // Decoding happens here, so a body that does not fit UserPublicInfoDTO raises
      // SerializationException, and a content type with no matching converter raises
      // NoTransformationFoundException.
      val result = rawResponse.body<UserPublicInfoDTO>()
      return ApiResponse.success(result)
    } catch(ex: ClientRequestException) {
      // Ktor raises ClientRequestException for 4xx replies when response validation is on, so this
      // when only sees statuses in that range.
      when(ex.status()) {
        // The fixed message and code ignore the response body, so callers can treat a missing or
        // expired session the same way in all four methods.
        401 -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                "AUTH_NOT_AUTHORIZED",
                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
              )
            )
          )
        }
        404 -> {
          // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
          val content = ex.body()
          // reason() goes only to the log, while message is what the caller receives; both come
          // from the same parsed body.
          Logger.e("RestHttpClient", content.reason())
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                content.message,
                ApiResponseErrorCode.ENTITY_NOT_FOUND
              )
            )
          )
        }
        else -> {
          Logger.e("RestHttpClient", ex.message)
          // The body is read as plain text, not parsed, so a 400 or 409 with any body shape still
          // reaches the caller, with the status repeated inside HttpErrorBody.
          return ApiResponse.HttpError(
            ex.status(),
            HttpErrorBody(
              ex.status(),
              ex.response.bodyAsText()
            )
          )
        }
      }
    } catch(ex: ServerResponseException) {
      Logger.e("RestHttpClient", ex.message)
      // The 5xx branch is the only one reported to the shared event logger, after conversion to a
      // RuntimeException; other failures are only written to the local log.
      client.eventLogger.logRuntimeException(ex.toRuntimeException())
      // Unlike the 4xx fallback, this branch builds the error body through ex.body() instead of
      // bodyAsText.
      return ApiResponse.HttpError(
        ex.status(),
        ex.body()
      )
    } catch(ex: IOException) {
      // IOException covers failures such as a lost connection, where no status exists. Its message
      // may be null, so the log gets an empty string while NetworkError keeps the null.
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.NetworkError(ex.message)
    } catch (ex: SerializationException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    } catch (ex: NoTransformationFoundException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    }
  }

  /**
   * Follows the same flow as getByEmail with a numeric id. For example, 42 yields users/42, and
   * because Long.toString emits only digits and a leading minus, no escaping is applied.
   */
  suspend fun getById(id: Long): ApiResponse<UserDTO> {
    try {
      val rawResponse = client.client.get("users/{id}") {
        url { encodedPath = encodedPath.replace("{id}", id.toString()) }
      }
      val result = rawResponse.body<UserDTO>()
      return ApiResponse.success(result)
    } catch(ex: ClientRequestException) {
      when(ex.status()) {
        401 -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                "AUTH_NOT_AUTHORIZED",
                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
              )
            )
          )
        }
        // An unknown id lands here as ENTITY_NOT_FOUND and carries the server's message text.
        404 -> {
          val content = ex.body()
          Logger.e("RestHttpClient", content.reason())
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                content.message,
                ApiResponseErrorCode.ENTITY_NOT_FOUND
              )
            )
          )
        }
        else -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.HttpError(
            ex.status(),
            HttpErrorBody(
              ex.status(),
              ex.response.bodyAsText()
            )
          )
        }
      }
    } catch(ex: ServerResponseException) {
      Logger.e("RestHttpClient", ex.message)
      client.eventLogger.logRuntimeException(ex.toRuntimeException())
      return ApiResponse.HttpError(
        ex.status(),
        ex.body()
      )
    } catch(ex: IOException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.NetworkError(ex.message)
    } catch (ex: SerializationException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    } catch (ex: NoTransformationFoundException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    }
  }

  /**
   * Reads the caller's own identity from users/self. The nullable type argument lets a JSON null
   * body come back as a success holding null, so callers must check the value as well as the
   * variant.
   */
  suspend fun getUser(): ApiResponse<CurrentIdentityDTO?> {
    try {
      val rawResponse = client.client.get("users/self")
      val result = rawResponse.body<CurrentIdentityDTO?>()
      return ApiResponse.success(result)
    } catch(ex: ClientRequestException) {
      when(ex.status()) {
        401 -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                "AUTH_NOT_AUTHORIZED",
                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
              )
            )
          )
        }
        404 -> {
          val content = ex.body()
          Logger.e("RestHttpClient", content.reason())
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                content.message,
                ApiResponseErrorCode.ENTITY_NOT_FOUND
              )
            )
          )
        }
        else -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.HttpError(
            ex.status(),
            HttpErrorBody(
              ex.status(),
              ex.response.bodyAsText()
            )
          )
        }
      }
    } catch(ex: ServerResponseException) {
      Logger.e("RestHttpClient", ex.message)
      client.eventLogger.logRuntimeException(ex.toRuntimeException())
      return ApiResponse.HttpError(
        ex.status(),
        ex.body()
      )
    } catch(ex: IOException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.NetworkError(ex.message)
    } catch (ex: SerializationException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    } catch (ex: NoTransformationFoundException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    }
  }

  /**
   * Handles responses exactly like getUser but requests urlApiUserInfo and decodes
   * SsoCurrentIdentityDTO, so a 401 from this URL looks the same as one from users/self.
   */
  suspend fun getUserFromTerminal(): ApiResponse<SsoCurrentIdentityDTO?> {
    try {
      val rawResponse = client.client.get(urlApiUserInfo)
      val result = rawResponse.body<SsoCurrentIdentityDTO?>()
      return ApiResponse.success(result)
    } catch(ex: ClientRequestException) {
      when(ex.status()) {
        401 -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                "AUTH_NOT_AUTHORIZED",
                ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
              )
            )
          )
        }
        404 -> {
          val content = ex.body()
          Logger.e("RestHttpClient", content.reason())
          return ApiResponse.Failure(
            listOf(
              ApiResponseError(
                content.message,
                ApiResponseErrorCode.ENTITY_NOT_FOUND
              )
            )
          )
        }
        else -> {
          Logger.e("RestHttpClient", ex.message)
          return ApiResponse.HttpError(
            ex.status(),
            HttpErrorBody(
              ex.status(),
              ex.response.bodyAsText()
            )
          )
        }
      }
    } catch(ex: ServerResponseException) {
      Logger.e("RestHttpClient", ex.message)
      client.eventLogger.logRuntimeException(ex.toRuntimeException())
      return ApiResponse.HttpError(
        ex.status(),
        ex.body()
      )
    } catch(ex: IOException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.NetworkError(ex.message)
    } catch (ex: SerializationException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      // Both decoding exceptions map to the same SerializationError, so callers cannot tell a
      // malformed body from an unsupported content type.
      return ApiResponse.SerializationError(ex.message)
    } catch (ex: NoTransformationFoundException) {
      Logger.e("RestHttpClient", ex.message ?: "")
      return ApiResponse.SerializationError(ex.message)
    }
  }

}
