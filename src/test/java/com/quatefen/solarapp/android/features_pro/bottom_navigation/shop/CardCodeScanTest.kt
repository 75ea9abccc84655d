package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.core.AppVersion
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.home.HomeProFragment
import com.quatefen.solarapp.android.main.MainProActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig

/** The camera stand-in shows the card's QR code (setting solarapp.cameraImage); the scan goes through the Plenticoins screen. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de-w600dp-h2000dp")
class CardCodeScanTest {
    private val driver = AppDriver()

    @After
    fun tearDown() {
        System.clearProperty("solarapp.cameraImage")
        driver.close()
    }

    private fun cameraSees(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val picture = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 240) for (y in 0 until 240) picture.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = File.createTempFile("camera", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        System.setProperty("solarapp.cameraImage", file.path)
    }

    private fun openPlenticoins(main: MainProActivity): View {
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.element)!!.performClick()
        driver.idle()
        val scanner = driver.waitFor("the scanner") { main.supportFragmentManager.fragments.filterIsInstance<ScannerProFragment>().firstOrNull()?.takeIf { it.isResumed } }
        return scanner.requireView()
    }

    @Test
    fun aScannedCardCodeIsAddedAndACodeWithoutCardIsRefused() {
        AppSettings(driver.app, Config).appVersion = AppVersion.Pro
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA)
        cameraSees("https://shop.example/PCCPLENTI-0002")
        driver.launch(); driver.next(); driver.acceptConsent(); driver.next()
        driver.signIn("installer@example.com", "installer-secret")
        val main = driver.next() as MainProActivity
        val coins = synchronized(driver.server.data) { driver.server.data.users.first { it.email == "installer@example.com" }.plentiCoins }

        val screen = openPlenticoins(main)
        val submit = screen.findViewById<View>(R.id.submit)!!
        driver.waitFor("the scanned code") { screen.findViewById<RecyclerView>(R.id.list)!!.adapter?.itemCount?.takeIf { it == 1 && submit.isEnabled } }
        submit.performClick()
        driver.waitFor("the result dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        synchronized(driver.server.data) {
            assertTrue("PLENTI-0002" in driver.server.data.usedPlentiCodes)
            assertEquals(coins + 20, driver.server.data.users.first { it.email == "installer@example.com" }.plentiCoins)
        }

        ShadowDialog.getLatestDialog().dismiss()
        main.onBackPressed()
        driver.waitFor("home") { main.supportFragmentManager.fragments.lastOrNull() as? HomeProFragment }
        cameraSees("NO-CARD-CODE")
        openPlenticoins(main)
        val refused = driver.app.getString(app.core.R.string.incorrect_plenticoins_qr_code)
        driver.waitFor("the refusal") { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == refused } }
    }
}
