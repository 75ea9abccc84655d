/*
 * Opens the Standard home screen, sends NETWORK_STATE_CHANGED broadcasts, and uses Robolectric's
 * WifiManager shadow to change the connection between them. With no connection set up the notice
 * stays hidden. After a completed connection to the given SSID, the notice shows and names the
 * network. While still on that network, a back press out of the setup wizard brings up a dialog
 * asking whether to stay.
 */
package com.quatefen.solarapp.android.main

import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.R as CoreR
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.setup_wizard.SetupWizardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo

/** The receiver that the main screen registers at start reads the Wi-Fi name on each network change; a device Wi-Fi shows the notice, and leaving the setup wizard on it asks whether to stay. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class NetworkStateTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun joiningTheDeviceWifiShowsTheNoticeOnTheMainScreen() {
        val main = driver.standardHome()
        // Idling after the broadcast lets the receiver run and the banner update before the
        // asserts read it.
        fun networkChanged() {
            driver.app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            driver.idle()
        }
        val banner = main.findViewById<View>(R.id.noticeWifiView)!!
        networkChanged()
        assertFalse(banner.isShown)

        val wifi = driver.app.getSystemService(WifiManager::class.java)!!
        // setWifiEnabled is deprecated on recent API levels, hence the suppression. Wi-Fi is
        // switched on before the connection info is set.
        @Suppress("DEPRECATION") wifi.setWifiEnabled(true)
        // Both the SSID and the COMPLETED supplicant state are set on the connection info that the
        // next broadcast makes the app read.
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("plenticore-42")
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        networkChanged()
        assertTrue(banner.isShown)
        // The SSID appears in the notice with its quotes.
        assertEquals("Connected to \"plenticore-42\"", banner.findViewById<TextView>(CoreR.id.textViewConnectedToDevice)!!.text.toString())

        // Leaving the setup wizard while on the device Wi-Fi asks whether to stay on it.
        main.addFragment(SetupWizardFragment.newInstance())
        driver.idle()
        // Going through the dispatcher lets the setup wizard's own back callback handle the press.
        main.onBackPressedDispatcher.onBackPressed()
        // The dialog shows asynchronously. The wait accepts only an AlertDialog that is already
        // showing.
        val question = driver.waitFor("the Wi-Fi question") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(main.getString(CoreR.string.connected_to_quatefen_device_message), question.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
