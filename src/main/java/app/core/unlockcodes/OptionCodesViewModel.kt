/*
 * Loads the signed-in user's option codes from the repository on a background coroutine and
 * reports progress through a state flow that moves from Initial to Loading to either Success or
 * Error. Only codes dated from three months before now are requested, with the date written in the
 * configured pattern. A successful load also records the repository's last sync time in a second
 * flow. Callers observe both flows and call clear to return the state to Initial.
 */
package app.core.unlockcodes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.core.ConfigInterface
import app.core.state.UiState
import common.repository.UnlockCodeRepository
import common.user.QuatefenSession
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logger.Logger
import javax.inject.Inject

@HiltViewModel
internal class OptionCodesViewModel @Inject constructor(
    private val config: ConfigInterface,
    private val unlockCodeRepository: UnlockCodeRepository,
    private val session: QuatefenSession
) : ViewModel() {

    private val _state = MutableStateFlow<UiState<*>>(UiState.Initial)
    val state: StateFlow<UiState<*>> = _state

    private val _lastSyncTimestamp = MutableStateFlow<Long?>(null)
    val lastSyncTimestamp: StateFlow<Long?> = _lastSyncTimestamp

    /**
     * Builds the lower date bound as now minus three months; Calendar pulls the day back to the
     * last day of a shorter target month instead of overflowing.
     */
    private fun getDateFrom(): String {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -3)
        return SimpleDateFormat(config.dateFormat).format(cal.time)
    }

    fun clear() {
        _state.value = UiState.Initial
    }

    fun getOptionCodes() {
        // Runs on Dispatchers.IO and writes the flows from that thread, which MutableStateFlow
        // allows.
        viewModelScope.launch(Dispatchers.IO) {
            _state.value = UiState.Loading
            try {
                // A null session.userId throws here, and the catch below turns that into Error.
                val optionCodes = unlockCodeRepository.getOptionCodesForUserId(
                    userId = session.userId!!, dateFrom = getDateFrom()
                )
                // Only a null result counts as a failure; an empty list still becomes Success.
                if (optionCodes != null) {
                    // The timestamp is set before Success, so an observer reacting to Success
                    // already sees the new sync time.
                    _lastSyncTimestamp.value =
                        unlockCodeRepository.getLastSyncOptionCodesForUserId(userId = session.userId!!)

                    _state.value = UiState.Success(optionCodes)
                } else {
                    _state.value = UiState.Error
                }
            } catch (e: Exception) {
                Logger.error(javaClass.simpleName, e.message.toString())
                _state.value = UiState.Error
            }
        }
    }
}
