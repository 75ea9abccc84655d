/*
 * Supplies ready-made failure responses for user lookups, one for a current user that cannot be
 * retrieved and one for an incorrect user ID, each pairing a message with a code.
 */
package common.api.response

object ApiResponseErrorProvider {
    object User {
        val notFound = ApiResponse.failure(
            ApiResponseError(
                message = "Could not retrieve current user",
                code = ApiResponseErrorCode.USER_COULD_NOT_BE_FOUND
            )
        )

        val incorrectId = ApiResponse.failure(
            ApiResponseError(
                message = "The user ID is incorrect",
                code = ApiResponseErrorCode.USER_INCORRECT_ID
            )
        )
    }
}
