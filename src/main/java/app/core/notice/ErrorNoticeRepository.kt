/*
 * Holds whether an error notice is shown as a state flow that starts false, and updateIsErrorShown
 * replaces the value for collectors.
 */
package app.core.notice

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ErrorNoticeRepository {

    private val _isErrorShownState = MutableStateFlow(false)

    val isErrorShownState: StateFlow<Boolean?>
        get() = _isErrorShownState

    fun updateIsErrorShown(isErrorShown: Boolean) {
        _isErrorShownState.value = isErrorShown
    }
}
