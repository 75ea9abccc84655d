/*
 * Drives the installer's setup wizard from the Pro home through AppDriver, with a device object
 * serving on port 80 of this machine. Helpers open the wizard from the home grid, answer dialogs,
 * and play the device's part in service discovery by feeding NsdManager's shadow a found and then
 * a resolved service pointing at 127.0.0.1. signInToDevice chains the search, the found row, the
 * main key screen and the service code screen. The tests build on it: joining a Wi-Fi network from
 * a QR code, a wrong then a right service code, and a restart prompt after option codes were
 * loaded.
 */
package com.quatefen.solarapp.setup_wizard

import android.Manifest
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R as AppR
import com.quatefen.solarapp.android.features.web_page.WebPageFragment
import com.quatefen.solarapp.android.features_pro.mainkey.MainKeyFragment
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeFragment
import com.quatefen.solarapp.android.main.MainProActivity
import com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartFragment
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment
import java.net.InetAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig
import stubs.PlenticoreDevice

/** The installer's setup wizard from the Pro home: Wi-Fi QR code, device search, main key, service code, restart. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de-w600dp-h2000dp")
class SetupWizardTest {
    private val driver = AppDriver()
    /** The inverter on this machine, at port 80 where the app reaches a found device. */
    private val device = PlenticoreDevice("90123ABC001", "main-key-1", "4711").start(80)

    @After
    fun tearDown() {
        device.stop()
        driver.close()
    }

    private fun proHome() =
        driver.proHome(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_NETWORK_STATE)

    /**
     * The default builds a new Pro home; a test that has already tapped something on the home
     * passes its own activity.
     */
    private fun wizard(main: MainProActivity = proHome()): MainProActivity {
        tapGrid(main, 3)
        driver.waitFor("the wizard") { top<SetupWizardFragment>(main) }
        return main
    }

    /**
     * Waits until the grid has laid out a view holder at position, then clicks its element view
     * and runs pending work.
     */
    private fun tapGrid(main: MainProActivity, position: Int) {
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(AppR.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(position) }
            .itemView.findViewById<View>(AppR.id.element)!!.performClick()
        driver.idle()
    }

    /**
     * Only the last fragment counts, and only once it is resumed; otherwise this returns null,
     * which makes waitFor keep polling. The cast cannot fail because the type was checked first.
     */
    private inline fun <reified T> top(main: MainProActivity): T? =
        main.supportFragmentManager.fragments.lastOrNull()?.takeIf { it is T && it.isResumed } as T?

    private fun answer(button: Int) {
        // The latest shown dialog may be an androidx or a platform AlertDialog, so both are tried.
        // Any other dialog type ends in a ClassCastException.
        val dialog = driver.waitFor("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        ((dialog as? AlertDialog)?.getButton(button) ?: (dialog as android.app.AlertDialog).getButton(button)).performClick()
        driver.idle()
    }

    private fun snackbar(main: MainProActivity, text: String) =
        driver.waitFor(text) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == text } }

    /** Plays the device's side of service discovery: it is found under the searched type, and resolves to this machine. */
    private fun announceDevice(main: MainProActivity): RecyclerView {
        val nsd = shadowOf(driver.app.getSystemService(NsdManager::class.java))
        val found = NsdServiceInfo().apply { serviceName = "PLENTICORE plus"; serviceType = "_quatefen._tcp" }
        // Discovery listeners exist only once the search screen has started discovery for
        // _quatefen._tcp, and each one is told about the service.
        driver.waitFor("the discovery") { nsd.getDiscoveryListeners("_quatefen._tcp")?.takeIf { it.isNotEmpty() } }
            .forEach { it.onServiceFound(found) }
        val resolved = NsdServiceInfo().apply {
            serviceName = found.serviceName; serviceType = found.serviceType; port = 80
            host = InetAddress.getByName("127.0.0.1")
            setAttribute("Serial", device.serialNumber); setAttribute("Article", "10535456"); setAttribute("SetupComplete", "False")
        }
        val list = top<ZeroconfSearchFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.foundServices)!!
        // Each resolve listener is answered only once: HashSet.add returns false for a listener
        // already seen, so the filter lets only new listeners through.
        val answered = HashSet<NsdManager.ResolveListener>()
        return driver.waitFor("the found device") {
            // Every round advances the main looper's clock by one second, so timed work in the app
            // can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            nsd.getResolveListeners(found)?.filter(answered::add)?.forEach { it.onServiceResolved(resolved) }
            // More than one item means a device row plus the loading row that
            // FoundServiceItemMapper appends, as FoundDevicesTest shows.
            list.takeIf { (it.adapter?.itemCount ?: 0) > 1 }
        }
    }

    /** Opens the found device and gives its main key and then [serviceCode]. */
    private fun signInToDevice(main: MainProActivity, serviceCode: String) {
        main.findViewById<View>(R.id.searchLocalNetwork)!!.performClick()
        driver.idle()
        driver.waitFor("the search") { top<ZeroconfSearchFragment>(main) }
        val list = announceDevice(main)
        driver.waitFor("the device row") { list.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        driver.idle()
        // The main key and then the service code are typed and saved in order, with each screen
        // awaited as the top fragment before input.
        val mainKey = driver.waitFor("the main key screen") { top<MainKeyFragment>(main) }.requireView()
        mainKey.findViewById<EditText>(AppR.id.textInputEditTextMainKey)!!.setText("main-key-1")
        mainKey.findViewById<View>(AppR.id.buttonSave)!!.performClick()
        driver.idle()
        val code = driver.waitFor("the service code screen") { top<ServiceCodeFragment>(main) }.requireView()
        code.findViewById<EditText>(AppR.id.textInputEditTextServiceCode)!!.setText(serviceCode)
        code.findViewById<View>(AppR.id.buttonSave)!!.performClick()
        driver.idle()
    }

    @Test
    fun aWifiQrCodeJoinsItsNetworkAndOpensTheSearch() {
        // The camera reads a Wi-Fi QR payload for a WPA network; the connected message checked
        // below must name that network.
        driver.cameraSees("WIFI:S:plenticore-42;T:WPA;P:device-secret;;")
        // Wi-Fi is switched on before the wizard opens. setWifiEnabled is deprecated on newer
        // platform levels, hence the suppression.
        @Suppress("DEPRECATION") driver.app.getSystemService(WifiManager::class.java)!!.setWifiEnabled(true)
        val main = wizard()
        main.findViewById<View>(R.id.scanWifiQrCode)!!.performClick()
        driver.idle()

        answer(DialogInterface.BUTTON_POSITIVE) // leave the current network
        answer(DialogInterface.BUTTON_POSITIVE) // join plenticore-42
        val connectivity = driver.app.getSystemService(ConnectivityManager::class.java)!!
        // Wi-Fi joining is the device's: the requested network comes up.
        driver.waitFor("the network request") { shadowOf(connectivity).networkCallbacks.takeIf { it.isNotEmpty() } }
            .forEach { it.onAvailable(connectivity.activeNetwork!!) }
        // Only an androidx AlertDialog is accepted here. Its message must name the joined network,
        // formatted from the app's own string resource.
        val connected = driver.waitFor("the connected message") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertEquals(String.format(driver.app.getString(app.core.R.string.wifi_connected), "plenticore-42"),
            connected.findViewById<TextView>(android.R.id.message)!!.text.toString())
        answer(DialogInterface.BUTTON_POSITIVE)
        driver.waitFor("the search") { top<ZeroconfSearchFragment>(main) }
    }

    @Test
    fun theFoundDeviceOpensItsPageWithTheRightServiceCodeOnly() {
        val main = wizard()
        signInToDevice(main, "0000")
        // A wrong service code makes the app show the authentication error snackbar, with the
        // service code screen still on top.
        snackbar(main, driver.app.getString(app.core.R.string.error_getting_device_authentication_data))

        val code = top<ServiceCodeFragment>(main)!!.requireView()
        code.findViewById<EditText>(AppR.id.textInputEditTextServiceCode)!!.setText("4711")
        code.findViewById<View>(AppR.id.buttonSave)!!.performClick()
        val page = driver.waitFor("the device page") { main.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().firstOrNull()?.view }
        val url = shadowOf(page.findViewById<WebView>(AppR.id.webview)!!).lastLoadedUrl
        assertEquals("http://127.0.0.1/de-de/#/setup/configure?view=apponly", url)
    }

    @Test
    fun aDeviceThatTakesTheOptionCodesAsksForARestartAfterAWait() {
        // The device is set to need a restart, which the test expects the app to ask for.
        device.needsRestart = true
        val main = proHome()
        tapGrid(main, 2) // the installer's option codes from the backend
        // Confirms the dialog that the option codes button opens.
        answer(DialogInterface.BUTTON_POSITIVE)
        wizard(main)
        signInToDevice(main, "4711")

        // The app polls the device's import state once a second on the main thread's clock
        val restart = driver.waitFor("the restart screen") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            top<AllowForDeviceRestartFragment>(main)
        }.requireView().findViewById<View>(R.id.buttonRestart)!!
        // Both option codes arrived at the device, in this order.
        assertEquals(listOf("BAT-7F3A", "BKP-19C2"), device.lastOptions.values.toList())
        // The restart button starts disabled, and the test advances five seconds of main-looper
        // time before clicking it.
        assertFalse(restart.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        restart.performClick()
        driver.idle()
        // After the restart, the app returns to the wizard.
        driver.waitFor("the wizard") { top<SetupWizardFragment>(main) }
    }
}
