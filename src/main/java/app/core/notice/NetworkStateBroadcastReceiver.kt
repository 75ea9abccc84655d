/*
 * Hilt-injected broadcast receiver that refreshes the stored Wi-Fi name whenever the system
 * reports a network state change, so collectors of NoticeWifiRepository.wifiNameState see the new
 * value.
 */
package app.core.notice

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BroadcastReceiver::class)
class NetworkStateBroadcastReceiver : Hilt_NetworkStateBroadcastReceiver() {

    @Inject
    lateinit var noticeWifiRepository: NoticeWifiRepository

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base call must run first so that noticeWifiRepository is injected before use.
        super.onReceive(context, intent)

        // A null action does not equal the constant, so intents without an action are ignored too.
        if (!intent.action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
            return
        }

        noticeWifiRepository.updateWifiName()
    }
}
