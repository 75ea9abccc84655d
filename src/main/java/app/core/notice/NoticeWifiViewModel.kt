/*
 * Builds the Wi-Fi notice from repository state and tracks a message flag. On creation it collects
 * the Wi-Fi name, and for each value it stores a new NoticeWifi. That notice's colour comes from
 * the current setup-wizard flag and its visibility from the name. updateIsSetupWizard recolours
 * the stored notice and raises isMessageVisible when the wizard ends while the notice is visible,
 * and clear resets that flag to null.
 */
package app.core.notice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class NoticeWifiViewModel @Inject constructor(
    private val noticeWifiRepository: NoticeWifiRepository,
    private val noticeWifiVisibilityResolver: NoticeWifiVisibilityResolver,
    private val noticeWifiColorIdResolver: NoticeWifiColorIdResolver
) : ViewModel() {

    val noticeWifiState: StateFlow<NoticeWifi?>
        get() = noticeWifiRepository.noticeWifiState

    private val _isMessageVisible = MutableStateFlow<Boolean?>(null)

    val isMessageVisible: StateFlow<Boolean?>
        get() = _isMessageVisible

    init {
        viewModelScope.launch {
            // The state flow emits its current value on collection, so a notice is built
            // immediately. A null name is shown as an empty string, but visibility is resolved
            // from the null itself, which yields false.
            noticeWifiRepository.wifiNameState.collect { wifiName ->
                noticeWifiRepository.updateNoticeWifi(
                    NoticeWifi(
                        wifiName = wifiName ?: "",
                        colorId = noticeWifiColorIdResolver.resolve(noticeWifiRepository.isSetupWizard.value),
                        isVisible = noticeWifiVisibilityResolver.resolve(wifiName)
                    )
                )
            }
        }
    }

    fun clear() {
        _isMessageVisible.value = null
    }

    fun updateIsSetupWizard(isSetupWizard: Boolean) {
        viewModelScope.launch {
            // The previous flag is read before the update so that the true-to-false transition can
            // be detected.
            val prevIsSetupWizard: Boolean? = noticeWifiRepository.isSetupWizard.value
            noticeWifiRepository.updateIsSetupWizard(isSetupWizard)
            // If no notice exists yet, copy is skipped and null is stored again.
            noticeWifiRepository.updateNoticeWifi(
                noticeWifiRepository.noticeWifiState.value?.copy(
                    colorId = noticeWifiColorIdResolver.resolve(isSetupWizard)
                )
            )
            // Example: with the flag at true, updateIsSetupWizard(false) and a visible notice set
            // the message flag to true. A change from null or false leaves it untouched.
            if (!isSetupWizard && prevIsSetupWizard == true && noticeWifiRepository.noticeWifiState.value?.isVisible == true) {
                _isMessageVisible.value = true
                return@launch
            }
        }
    }
}
