/*
 * Converts an API response into a UiState: success keeps its data, and any failure becomes the
 * data-less Error.
 */
package app.core.state

import common.api.response.ApiResponse

object UiStateMapper {

    fun <T> map(from: ApiResponse<T>): UiState<T> {
        return when (from) {
            is ApiResponse.Success -> UiState.Success(from.data)
            is ApiResponse.Failure -> UiState.Error
        }
    }

}
