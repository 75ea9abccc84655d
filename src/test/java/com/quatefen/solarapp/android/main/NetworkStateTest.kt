package com.quatefen.solarapp.android.main

import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowWifiInfo

/** The receiver that the main screen registers at start stores the Wi-Fi name on each network change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class NetworkStateTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun aNetworkChangeStoresTheWifiName() {
        driver.launch()
        driver.next()
        driver.acceptConsent()
        driver.next()
        driver.signIn("owner@example.com", "owner-secret")
        val main = driver.next() as MainActivity
        fun networkChanged() {
            driver.app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
            driver.idle()
        }
        networkChanged()
        val names = main.networkStateBroadcastReceiver.noticeWifiRepository.wifiNameState
        assertNull(names.value)

        val wifi = driver.app.getSystemService(WifiManager::class.java)!!
        @Suppress("DEPRECATION") wifi.setWifiEnabled(true)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("plenticore-42")
            shadowOf(it).setSupplicantState(SupplicantState.COMPLETED)
        })
        networkChanged()
        assertEquals("plenticore-42", names.value?.trim('"'))
    }
}
