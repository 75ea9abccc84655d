/*
 * Keeps the Wi-Fi notice state in three state flows: the current network name, the built notice
 * and the setup-wizard flag. The name is read from NoticeWifiService at construction and again on
 * each updateWifiName call. The other two are set only through their update methods.
 */
package app.core.notice

import android.os.Build
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NoticeWifiRepository(private val noticeWifiService: NoticeWifiService) {

    private val _wifiNameState = MutableStateFlow<String?>(null)

    val wifiNameState: StateFlow<String?>
        get() = _wifiNameState

    private val _noticeWifiState = MutableStateFlow<NoticeWifi?>(null)

    val noticeWifiState: StateFlow<NoticeWifi?>
        get() = _noticeWifiState

    private val _isSetupWizard = MutableStateFlow<Boolean?>(null)

    val isSetupWizard: StateFlow<Boolean?>
        get() = _isSetupWizard

    init {
        // Reading the name here gives collectors a real value right away instead of the initial
        // null.
        updateWifiName()
    }

    fun updateIsSetupWizard(isSetupWizard: Boolean?) {
        _isSetupWizard.value = isSetupWizard
    }

    fun updateNoticeWifi(noticeWifi: NoticeWifi?) {
        _noticeWifiState.value = noticeWifi
    }

    fun updateWifiName() {
        // Below API 23 the name is never read and stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            _wifiNameState.value = noticeWifiService.getWifiName()
        }
    }
}
