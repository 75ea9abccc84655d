/*
 * One API error; with no arguments it has a null message and the UNKNOWN code.
 */
package common.api.response

data class ApiResponseError(val message: String? = null, val code: ApiResponseErrorCode = ApiResponseErrorCode.UNKNOWN)
