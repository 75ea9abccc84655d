/*
 * Exercises the Pro scanner screens opened from the home grid against the driver's stub server.
 * driver.cameraSees sets the text the scanner will read, so it is always called before the screen
 * that scans is opened. The tests cover a card code that credits coins on both the server and the
 * screen, a code without a card that is refused with a snackbar, the grid's balance, a scanned
 * inverter that starts the shop's URL, and an unlock code stored for the signed-in user. Server
 * data is read and written only inside synchronized(driver.server.data), the lock the stub
 * server's data is guarded by. The tall-screen qualifier gives the grid room to lay out rows as
 * far as position 4.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.shop

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.home.HomeProFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.home.UnlockCodeFragment
import com.quatefen.solarapp.android.main.MainProActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig

/** The camera stand-in shows a code (setting solarapp.cameraImage) to the Pro scanners, opened from the home grid. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de-w600dp-h2000dp")
class CardCodeScanTest {
    /**
     * A fresh driver per test. tearDown closes it, so each test starts from its own server data
     * and scanned text.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Opens the first grid cell, which the tests treat as the coins scanner, and returns the
     * scanner's root view. It can be called again after returning home, as the first test does.
     */
    private fun openPlenticoins(main: MainProActivity): View {
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<View>(R.id.element)!!.performClick()
        // Idling lets the fragment transaction started by the click run before the scanner is
        // looked up.
        driver.idle()
        // Requiring isResumed keeps the wait from returning a scanner that has been added but has
        // not started yet.
        val scanner = driver.waitFor("the scanner") { main.supportFragmentManager.fragments.filterIsInstance<ScannerProFragment>().firstOrNull()?.takeIf { it.isResumed } }
        // No loading view stays in the way
        assertTrue(!scanner.requireView().findViewById<View>(R.id.proShopLoadingView)!!.isShown)
        return scanner.requireView()
    }

    /**
     * Every test reaches the Pro home through the driver, passing along the camera permission the
     * scanners need.
     */
    private fun proHome() = driver.proHome(android.Manifest.permission.CAMERA)

    /**
     * Waits until the snackbar's text equals the given string exactly. An older snackbar with
     * other text keeps it polling.
     */
    private fun snackbar(main: MainProActivity, text: String) =
        driver.waitFor(text) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == text } }

    @Test
    fun aScannedCardCodeIsAddedAndACodeWithoutCardIsRefused() {
        // Set before the home screen opens, so the scanner reads this code as soon as it starts.
        driver.cameraSees("https://shop.example/PCCPLENTI-0002")
        val main = proHome()
        // The starting balance is read from the server, so the later checks compare against coins
        // + 20 whatever the seed holds.
        val coins = synchronized(driver.server.data) { driver.server.data.users.first { it.email == "installer@example.com" }.plentiCoins }

        val screen = openPlenticoins(main)
        val submit = screen.findViewById<View>(R.id.submit)!!
        // One scanned entry together with an enabled submit button shows that the code was read
        // and accepted for sending.
        driver.waitFor("the scanned code") { screen.findViewById<RecyclerView>(R.id.list)!!.adapter?.itemCount?.takeIf { it == 1 && submit.isEnabled } }
        submit.performClick()
        driver.waitFor("the result dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // The expected text is built from the same string resource the app formats, so it follows
        // the de locale, for example 237 becoming the resource's text with 237 filled in.
        val balance = String.format(driver.app.getString(app.core.R.string.plenticoin_amount), coins + 20)
        driver.waitFor("the new balance") { screen.findViewById<TextView>(R.id.amount)!!.text.toString().takeIf { it == balance } }
        synchronized(driver.server.data) {
            // The server keeps the code as PLENTI-0002, not as the whole scanned URL, and the
            // user's coins rise by 20.
            assertTrue("PLENTI-0002" in driver.server.data.usedPlentiCodes)
            assertEquals(coins + 20, driver.server.data.users.first { it.email == "installer@example.com" }.plentiCoins)
        }

        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Closing the result dialog must not reset or reload the shown balance to another value.
        driver.idle()
        assertEquals(balance, screen.findViewById<TextView>(R.id.amount)!!.text.toString())
        // Back returns to HomeProFragment, and the next scanned text is set before the scanner is
        // opened a second time.
        main.onBackPressed()
        driver.waitFor("home") { main.supportFragmentManager.fragments.lastOrNull() as? HomeProFragment }
        driver.cameraSees("NO-CARD-CODE")
        openPlenticoins(main)
        // A code with no card is refused with this snackbar and no result dialog.
        snackbar(main, driver.app.getString(app.core.R.string.incorrect_plenticoins_qr_code))
    }

    @Test
    fun theGridAndThePlenticoinsScreenShowTheBackendsBalance() {
        // The balance is written before the home screen loads, so the first fetch already sees
        // 237.
        synchronized(driver.server.data) { driver.server.data.users.first { it.email == "installer@example.com" }.plentiCoins = 237 }
        val main = proHome()
        val balance = String.format(driver.app.getString(app.core.R.string.plenticoin_amount), 237)
        // Grid position 0's subtitle carries the balance. The wait also covers the row not yet
        // being bound.
        driver.waitFor("the grid's balance") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.subtitle)?.text?.toString()?.takeIf { it == balance } }
        val screen = openPlenticoins(main)
        driver.waitFor("the screen's balance") { screen.findViewById<TextView>(R.id.amount)!!.text.toString().takeIf { it == balance } }
    }

    @Test
    fun aScannedInverterOpensTheShopsBatteryRedemptionForIt() {
        driver.cameraSees("/SN90123ABC002/3OS105020")
        val main = proHome()
        // Grid position 1 opens the scanner for inverters rather than for coins.
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(1) }
            .itemView.findViewById<View>(R.id.element)!!.performClick()
        driver.idle()
        val screen = driver.waitFor("the scanner") { main.supportFragmentManager.fragments.filterIsInstance<ScannerProFragment>().firstOrNull()?.view }
        val submit = screen.findViewById<View>(R.id.submit)!!
        // The submit button turns enabled only once the scanned inverter has been taken up, so it
        // is clicked only after that.
        driver.waitFor("the scanned inverter") { submit.takeIf { it.isEnabled } }.performClick()
        // The started activity's data is the shop URL resource followed by the serial that follows
        // SN in the scanned text.
        assertEquals(main.getString(R.string.shop_enable_battery_url) + "90123ABC002", shadowOf(driver.app).nextStartedActivity.dataString)
    }

    @Test
    fun aScannedUnlockCodeIsSavedForTheUser() {
        driver.cameraSees("SER90123ABC001/OPC4711")
        val main = proHome()
        // Position 4 is only bound because the tall screen qualifier lays the grid out that far.
        // Its right button saves the unlock code.
        driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(4) }
            .itemView.findViewById<View>(R.id.buttonRight)!!.performClick()
        snackbar(main, driver.app.getString(app.core.R.string.unlock_code_saved))
        // single() fails if there is no UnlockCodeFragment or more than one.
        val unlockCodes = main.supportFragmentManager.fragments.filterIsInstance<UnlockCodeFragment>().single().unlockCodeRepository
        // The code is stored under the full scanned text as its device id and belongs to the
        // session's user.
        assertEquals(driver.app.session.userId, unlockCodes.getByDeviceId("SER90123ABC001/OPC4711")?.userId)
    }
}
