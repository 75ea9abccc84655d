/*
 * Models an HTTP error response body for kotlinx.serialization; each field defaults to null, so
 * keys missing from the input decode as null.
 */
package common.api.response

import kotlinx.serialization.Serializable

@Serializable
data class HttpErrorBody(
    val statusCode: Int? = null,
    val message: String? = null,
    val activityId: String? = null,
    val httpStatus: Int? = null,
    val httpReason: String? = null,
    val error: String? = null,
    val errorName: String? = null
)
