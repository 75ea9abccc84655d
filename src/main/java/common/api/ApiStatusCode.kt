/*
 * Wraps an HTTP status code; TokenInterceptor compares Unauthorized, 401, with response codes.
 */
package common.api

data class ApiStatusCode(
    val value: Int,
) {
    companion object {
        val Unauthorized = ApiStatusCode(401)
    }
}
