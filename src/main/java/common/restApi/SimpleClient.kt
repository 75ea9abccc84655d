/*
 * Wraps a lazily built HTTP client so that REST calls return ApiResponse values rather than Ktor
 * exceptions. The typed verbs (delete, get, post, put), the byte reader getImage, the two
 * multipart senders and safeExecute each put their work in a try and share one catch ladder. In
 * that ladder, 4xx responses split into 401, 404 and the rest, 5xx responses are also reported to
 * eventLogger, and I/O and decoding failures become NetworkError or SerializationError. execute is
 * the only entry point with no mapping: it hands back the raw HttpResponse. Every call goes
 * through the single client instance, which is created from the constructor arguments on first
 * use.
 */
package common.restApi

import common.api.response.ApiResponse
import common.api.response.ApiResponseError
import common.api.response.ApiResponseErrorCode
import common.api.response.HttpErrorBody
import common.api.response.reason
import common.model.image.ImageFile
import common.repository.ApiLevelRepository
import common.restApi.log.EventLoggerInterface
import common.restApi.plant.PlantCreateInput
import io.ktor.client.call.NoTransformationFoundException
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.delete
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.bodyAsText
import io.ktor.http.contentLength
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import kotlinx.serialization.SerializationException
import logger.Logger
import java.io.IOException

/**
 * apiLevelRepository, httpClientEngine and apiLevelUrl are plain constructor parameters, not
 * properties. Only the lazy client initializer captures them, so no other member of the class can
 * read them.
 */
open class SimpleClient(
    apiLevelRepository: ApiLevelRepository,
    open val eventLogger: EventLoggerInterface,
    httpClientEngine: HttpClientEngine,
    apiLevelUrl: String,
) {
    /**
     * Built on the first read of client, not at construction, and then shared by every method;
     * lazy's default mode synchronizes that first build across threads. Because the property is
     * open, a subclass may override it, and then this builder runs only if the base getter is
     * read. The trailing () invokes the SimpleClientBaseClient instance, and what that invocation
     * returns is the client used below.
     */
    open val client by lazy {
        SimpleClientBaseClient(
            apiLevelRepository = apiLevelRepository,
            httpClientEngine = httpClientEngine,
            baseUrl = apiLevelUrl
        )()
    }

    /**
     * Sends a DELETE and decodes the body as T?, so a caller may ask for a nullable result. The
     * function is inline with reified T so that body() gets the full target type at each call
     * site. The catch ladder here is repeated unchanged in get, getImage, post, postMultipart,
     * put, safeExecute and uploadImage, so a change to the mapping has to be made in all of them.
     */
    suspend inline fun <reified T : Any> delete(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) = try {
        // A CancellationException is none of the types caught below, so coroutine cancellation
        // still propagates out of this function.
        val response = client.delete(urlString = path, block = block)
        // Decoding happens in this body() call, so a malformed or unexpected body surfaces here as
        // SerializationException or NoTransformationFoundException and is mapped below.
        ApiResponse.success<T?>(response.body())
    } catch (e: ClientRequestException) {
        // ClientRequestException is Ktor's exception for 4xx responses. status() is compared
        // against integer codes, so any 4xx other than 401 and 404 falls to the else branch.
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                // The message is the fixed text AUTH_NOT_AUTHORIZED rather than anything from the
                // server body, so callers can match on either the message or the code.
                ApiResponse.Failure(
                    listOf(
                        ApiResponseError(
                            message = "AUTH_NOT_AUTHORIZED",
                            code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED
                        )
                    )
                )
            }
            // A 404 becomes a Failure that keeps the server's own message alongside
            // ENTITY_NOT_FOUND.
            404 -> {
                // A 404 body of another shape than HttpErrorBody is passed on as its raw text.
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                // Any other 4xx keeps its status and the undecoded response text, wrapped in a new
                // HttpErrorBody. For example, a 409 gives HttpError(409, HttpErrorBody(409,
                // rawText)).
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        // ServerResponseException is Ktor's exception for 5xx responses. Only this branch reports
        // to eventLogger, so server faults reach the event log while the other failures are only
        // written to Logger.
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        // Unlike the 4xx else branch, the 5xx body is decoded through e.body() rather than kept as
        // raw text.
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        // IOException.message is nullable, so orEmpty is used for the log while NetworkError keeps
        // the nullable value. The Ktor response exceptions above expose a non-null message and are
        // logged directly.
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        // kotlinx.serialization decoding failures, such as a missing field or a wrong JSON type,
        // become SerializationError.
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        // This exception means no installed plugin could turn the body into the requested type. It
        // is reported as the same SerializationError as a malformed body.
        ApiResponse.SerializationError(e.message)
    }

    /**
     * No try here: the raw HttpResponse is returned, and any exception the request throws reaches
     * the caller unmapped.
     */
    suspend inline fun execute(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = client.request(urlString = path, block = block)

    /**
     * Same flow and error mapping as delete, sent as a GET.
     */
    suspend inline fun <reified T : Any> get(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) = try {
        val response = client.get(urlString = path, block = block)
        ApiResponse.success<T?>(response.body())
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * Returns the raw response bytes as a ByteArray success, so there is no reified type and no
     * decoding of the body. The error branches match those of delete.
     */
    suspend inline fun getImage(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) = try {
        // For example, a Content-Length of 2048 reads at most 2048 bytes.
        val response = client.get(urlString = path, block = block)
        // Body read up to Content-Length; a missing header reads the whole stream
        val contentLength = response.contentLength()?.coerceAtLeast(0L) ?: Long.MAX_VALUE
        // readRemaining stops at contentLength bytes, so a body longer than the declared
        // Content-Length is cut short and a negative header yields an empty array.
        val responseContent = response.bodyAsChannel().readRemaining(contentLength).readBytes()
        // A zero-length body, such as a Content-Length of 0, still yields success with an empty
        // ByteArray, so callers must check the size themselves.
        ApiResponse.success(responseContent)
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * POST counterpart of delete. Anything to send, such as setBody and contentType, must be set
     * inside block.
     */
    suspend inline fun <reified T : Any> post(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) = try {
        val response = client.post(urlString = path, block = block)
        ApiResponse.success<T?>(response.body())
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * Sends the plant fields as multipart form data, one text part per field.
     */
    suspend inline fun <reified T : Any> postMultipart(path: String, input: PlantCreateInput) = try {
        // This method has no block parameter, so the call cannot add headers or other per-request
        // settings beyond what client already applies. The parts come from
        // SimpleClientPostMultipartForm, which is handed to formData.
        val response = client.submitFormWithBinaryData(
            url = path,
            formData = formData(SimpleClientPostMultipartForm(input))
        )
        // The response is decoded as T? like the plain verbs, so the catches below cover both the
        // upload and the decoding of its response.
        ApiResponse.success<T?>(response.body())
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * PUT counterpart of post, with the same decoding and error mapping.
     */
    suspend inline fun <reified T : Any> put(
        path: String,
        block: HttpRequestBuilder.() -> Unit = {},
    ) = try {
        val response = client.put(urlString = path, block = block)
        ApiResponse.success<T?>(response.body())
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * Puts arbitrary work behind the shared error mapping. Because block is inlined into this
     * suspend function, it may call suspend functions such as client.get even though its type is
     * not suspend. Here T is non-null, unlike the T? of the verbs.
     */
    suspend inline fun <reified T : Any> safeExecute(block: () -> T) = try {
        // Whatever block returns becomes the success value. An exception outside the caught types,
        // such as a NullPointerException, propagates to the caller.
        ApiResponse.success(block())
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }

    /**
     * Uploads one image as multipart form data and reports only whether the call succeeded. The
     * response body is not decoded, so the success value is Unit. Being crossinline, block cannot
     * make a non-local return out of uploadImage.
     */
    suspend inline fun uploadImage(
        path: String,
        id: Long,
        file: ImageFile,
        crossinline block: HttpRequestBuilder.() -> Unit = {}
    ) = try {
        // The parts are built by SimpleClientUploadImageForm from id and file.
        client.submitFormWithBinaryData(
            url = path,
            formData = formData(SimpleClientUploadImageForm(id, file))
        ) {
            block()
        }
        // Reached only when submitFormWithBinaryData returned without throwing. Any such response
        // counts as success, whatever its body holds.
        ApiResponse.success(Unit)
    } catch (e: ClientRequestException) {
        when (e.status()) {
            401 -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.Failure(listOf(
                    ApiResponseError(
                        message = "AUTH_NOT_AUTHORIZED",
                        code = ApiResponseErrorCode.AUTH_NOT_AUTHORIZED)
                    )
                )
            }
            404 -> {
                val errorMessage: HttpErrorBody = e.body()
                Logger.e("RestHttpClient", errorMessage.reason())
                ApiResponse.Failure(listOf(ApiResponseError(errorMessage.message, ApiResponseErrorCode.ENTITY_NOT_FOUND)))
            }
            else -> {
                Logger.e("RestHttpClient", e.message)
                ApiResponse.HttpError(e.status(), HttpErrorBody(e.status(), e.response.bodyAsText()))
            }
        }
    } catch (e: ServerResponseException) {
        Logger.e("RestHttpClient", e.message)
        eventLogger.logRuntimeException(e.toRuntimeException())
        ApiResponse.HttpError(e.status(), e.body())
    } catch (e: IOException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.NetworkError(e.message)
    } catch (e: SerializationException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    } catch (e: NoTransformationFoundException) {
        Logger.e("RestHttpClient", e.message.orEmpty())
        ApiResponse.SerializationError(e.message)
    }
}
