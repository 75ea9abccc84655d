/*
 * Models UI outcomes as a sealed set of states. Each callback helper runs its action only when the
 * event is its own subtype, then returns the same event. Callers can chain onSuccess, onError and
 * the rest, and only the matching action fires.
 */
package app.core.event

import common.api.response.ApiResponseError

sealed class UiEvent {
    object Success: UiEvent()
    object Loading : UiEvent()
    object NotValid : UiEvent()
    data class Error(val error: ApiResponseError?) : UiEvent()
    data class Exception(val exception: java.lang.Exception?) : UiEvent()
    data class Data(val data: Any?) : UiEvent()

    val isLoading
        get() = this is Loading

    /**
     * Only the error's message is passed on; a null error hands the action null.
     */
    fun onError(action : (errorMessage: String?) -> Unit) : UiEvent {
        if (this is Error)
            action.invoke(error?.message)
        return this
    }

    fun onException(action : (exception: java.lang.Exception?) -> Unit) : UiEvent {
        if (this is Exception)
            action.invoke(exception)
        return this
    }

    fun onSuccess(action : () -> Unit) : UiEvent {
        if (this is Success)
            action.invoke()
        return this
    }

    fun onData(action : (data: Any?) -> Unit) : UiEvent {
        if (this is Data)
            action.invoke(data)
        return this
    }

    fun onNotValid(action : () -> Unit) : UiEvent {
        if (this is NotValid)
            action.invoke()
        return this
    }
}
