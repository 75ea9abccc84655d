/*
 * Runs the Wi-Fi notice path under Robolectric. A test application stands in for Hilt to inject
 * NetworkStateBroadcastReceiver with a NoticeWifiRepository, and the shadow WifiManager is given a
 * connection. The receiver then gets broadcasts, and a NoticeWifiViewModel built on the same
 * repository is checked. The resulting state is also rendered in a NoticeWifiView to check the
 * banner text.
 */
package app.core.notice

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.ConfigInterface
import app.core.R
import com.quatefen.solarapp.theme.R as ThemeR
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/** An application that injects the receiver as the Hilt component would. */
class NoticeWifiTestApp : Application(), GeneratedComponentManager<Any> {
    /**
     * Must be set before the receiver is injected, or reading this lateinit property throws.
     */
    lateinit var repository: NoticeWifiRepository
    /**
     * Implements the generated injector interface, so injecting the receiver writes this
     * repository into it as the Hilt component would.
     */
    override fun generatedComponent(): Any = object : NetworkStateBroadcastReceiver_GeneratedInjector {
        override fun injectNetworkStateBroadcastReceiver(receiver: NetworkStateBroadcastReceiver) =
            NetworkStateBroadcastReceiver_MembersInjector.injectNoticeWifiRepository(receiver, repository)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = NoticeWifiTestApp::class)
class NoticeWifiTest {

    private val app = RuntimeEnvironment.getApplication() as NoticeWifiTestApp
    /**
     * Only getDeviceWifiName is answered, with "plenticore", and any other member throws. The test
     * expects the joined SSID "plenticore-42" to count as the device's network.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigInterface::class.java)) { _, m, _ ->
        if (m.name == "getDeviceWifiName") "plenticore" else throw UnsupportedOperationException(m.name)
    } as ConfigInterface

    private fun joinWifi(ssid: String) {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifi.isWifiEnabled = true
        // The connection info carries the SSID and a COMPLETED supplicant state, so the shadow
        // reports a finished connection.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
    }

    @Test
    fun joiningTheDeviceWifiShowsTheBannerOnTheNetworkChange() {
        // The same repository instance goes to the application for injection and to the view
        // model, so state the receiver pushes reaches noticeWifiState.
        app.repository = NoticeWifiRepository(NoticeWifiService(app))
        val viewModel = NoticeWifiViewModel(app.repository, NoticeWifiVisibilityResolver(config), NoticeWifiColorIdResolver())
        val receiver = NetworkStateBroadcastReceiver()
        joinWifi("plenticore-42")

        // An RSSI change is not a network change, so the notice must stay hidden even on the
        // device Wi-Fi.
        receiver.onReceive(app, Intent(WifiManager.RSSI_CHANGED_ACTION))
        // idle() runs the main looper's pending tasks, so whatever the broadcast posted has
        // reached noticeWifiState before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(viewModel.noticeWifiState.value!!.isVisible)

        receiver.onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val notice = viewModel.noticeWifiState.value!!
        // The banner is built in a MaterialComponents theme wrapper and then filled from the
        // notice state.
        val banner = NoticeWifiView(ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light))
        banner.setNoticeWifi(notice)

        assertTrue(notice.isVisible)
        // Resolved colours are compared, so the test accepts any colour resource that resolves to
        // the theme's red.
        assertEquals(ContextCompat.getColor(app, ThemeR.color.red), ContextCompat.getColor(app, notice.colorId))
        assertEquals("Connected to \"plenticore-42\"", banner.findViewById<TextView>(R.id.textViewConnectedToDevice)!!.text.toString())
    }
}
