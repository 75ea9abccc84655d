/*
 * Returns the first non-null of message, httpReason, errorName and error, else an empty string.
 */
@file:JvmName("ApiResponseKt")

package common.api.response

fun HttpErrorBody.reason(): String {
  return message ?: httpReason ?: errorName ?: error ?: ""
}
