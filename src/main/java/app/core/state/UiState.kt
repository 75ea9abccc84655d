/*
 * Represents a load state as one of four cases; the chainable handlers run only for the matching
 * case and return the same state, so calls can be linked.
 */
package app.core.state

sealed class UiState<out T> {

    inline fun onSuccess(action: (T) -> Unit): UiState<T> {
        if (this is Success<T>) action(data)
        return this
    }

    inline fun onError(action: () -> Unit): UiState<T> {
        if (this is Error) action()
        return this
    }

    inline fun onLoading(action: () -> Unit): UiState<T> {
        if (this is Loading) action()
        return this
    }

    /**
     * Gives null for every case except Success.
     */
    val dataOrNull get() = (this as? Success)?.data

    fun isLoading() = this is Loading

    object Initial : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    object Error : UiState<Nothing>()
    object Loading : UiState<Nothing>()

}
