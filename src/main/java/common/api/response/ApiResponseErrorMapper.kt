package common.api.response

import com.apollographql.apollo3.api.Error

object ApiResponseErrorMapper {
    private const val KEY_ERROR_EXTENSIONS_CODE = "code"

    /**
     * Returns null for a null error; errors without a recognised extensions code map to UNKNOWN.
     */
    private fun map(from: Error?): ApiResponseError? {
        if (from == null) return null

        // The code sits in the error's "extensions" map, which Apollo 3 reads into its own field
        // rather than into the non-standard ones.
        val extensions = from.extensions
        val codeName = extensions?.get(KEY_ERROR_EXTENSIONS_CODE)?.toString()

        // Enum lookup ignores case, so "user_incorrect_id" matches USER_INCORRECT_ID.
        return ApiResponseError(
            message = from.message,
            code = codeName?.let{name -> ApiResponseErrorCode.values().firstOrNull { enum -> enum.name.equals(name, ignoreCase = true) } } ?: ApiResponseErrorCode.UNKNOWN)
    }

    /**
     * Null entries are dropped, so the result is never longer than the input.
     */
    fun map(from: List<Error>): List<ApiResponseError> {
        return from.mapNotNull(::map)
    }
}
