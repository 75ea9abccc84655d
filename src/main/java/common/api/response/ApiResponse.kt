/*
 * Models an API call result as either Success holding data or Failure holding a list of errors.
 * Network, HTTP and serialization failures are Failure subtypes that each wrap their text in one
 * error with the UNKNOWN code. map and mapWithResponse transform only successes and return
 * failures unchanged, which works because Failure is an ApiResponse of Nothing. onSuccess and
 * onFailure run side effects and return the same response so calls can be chained.
 */
package common.api.response

sealed class ApiResponse<out T> {
  data class Success<out T>(val data: T) : ApiResponse<T>()
  open class Failure(val errors: List<ApiResponseError> = emptyList()) : ApiResponse<Nothing>()

  data class NetworkError(val errorBody: String?) : Failure(
    listOf(
      ApiResponseError(
        message = errorBody, code = ApiResponseErrorCode.UNKNOWN
      )
    )
  )

  /**
   * A null error body gives one error with a null message; the status code stays only in code and
   * is not copied into the error list.
   */
  data class HttpError(val code: Int, val error: HttpErrorBody?) : Failure(
    listOf(
      ApiResponseError(
        message = error?.message,
        code = ApiResponseErrorCode.UNKNOWN
      )
    )
  )

  data class SerializationError(val errorBody: String?) : Failure(
    listOf(
      ApiResponseError(
        message = errorBody, code = ApiResponseErrorCode.UNKNOWN
      )
    )
  )

  inline fun <C> map(transform: (value: T) -> C): ApiResponse<C> {
    return when (this) {
      is Failure -> this
      is Success -> {
        success(transform(data))
      }
    }
  }

  inline fun <C> mapWithResponse(transform: (response: ApiResponse<T>, value: T) -> ApiResponse<C>): ApiResponse<C> {
    return when (this) {
      is Failure -> this
      is Success -> transform(this, data)
    }
  }

  inline fun onFailure(action: (errors: List<ApiResponseError>) -> Unit): ApiResponse<T> {
    if (this is Failure) {
      action(errors)
    }
    return this
  }

  inline fun onSuccess(action: (T) -> Unit): ApiResponse<T> {
    if (this is Success) {
      action(this.data)
    }
    return this
  }

  /**
   * Null for every Failure, and also for a Success whose data is itself null.
   */
  val dataOrNull: T?
    get() = if (this is Success) {
      data
    } else {
      null
    }

  companion object {
    fun <T> success(data: T) =
      ApiResponse.Success(data)

    fun failure() =
      ApiResponse.Failure(emptyList())

    fun failure(error: ApiResponseError) =
      ApiResponse.Failure(listOf(error))

    fun failure(errors: List<ApiResponseError>) =
      ApiResponse.Failure(errors)
  }
}
