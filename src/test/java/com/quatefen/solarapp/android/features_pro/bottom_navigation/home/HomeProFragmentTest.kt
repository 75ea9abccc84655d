/*
 * Clicks every button on the Pro home grid and checks where each one leads. tap waits for the grid
 * row at a position, clicks a view inside it and idles the looper. Five taps must each open a
 * fragment, which is then closed with back until HomeProFragment is on top again. One more tap
 * starts an ACTION_VIEW activity, and position 2 must show a dialog.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ScannerProFragment
import com.quatefen.solarapp.android.main.MainProActivity
import com.quatefen.solarapp.setup_wizard.SetupWizardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de-w600dp-h2000dp")
class HomeProFragmentTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun eachGridButtonOpensItsScreen() {
        val main = driver.proHome(android.Manifest.permission.CAMERA)
        // tap waits for the view holder at position, clicks the child with id button and then
        // idles.
        fun tap(position: Int, button: Int) {
            val grid = driver.waitFor("the grid") { main.findViewById<RecyclerView>(R.id.recyclerViewButtons)?.findViewHolderForAdapterPosition(position) }
            grid.itemView.findViewById<android.view.View>(button)!!.performClick()
            driver.idle()
        }
        // Position 0 and position 1 (element), and 4 (buttonLeft) lead to ScannerProFragment.
        // Position 3 leads to SetupWizardFragment, and 4 (buttonRight) leads to
        // UnlockCodeFragment.
        for ((button, screen) in listOf(0 to R.id.element, 1 to R.id.element, 3 to R.id.element, 4 to R.id.buttonLeft, 4 to R.id.buttonRight)
            .zip(listOf(ScannerProFragment::class, ScannerProFragment::class, SetupWizardFragment::class, ScannerProFragment::class, UnlockCodeFragment::class))) {
            tap(button.first, button.second)
            // Requiring isResumed makes sure the fragment transaction has finished before back is
            // pressed.
            driver.waitFor("$screen") { main.supportFragmentManager.fragments.lastOrNull()?.takeIf { screen.isInstance(it) && it.isResumed } }
            main.onBackPressed()
            // Going back to HomeProFragment before the next tap means each button is clicked from
            // the home screen.
            driver.waitFor("home") { main.supportFragmentManager.fragments.lastOrNull() as? HomeProFragment }
        }
        // The center button of position 4 starts an activity, not a fragment, so it is checked
        // through the app's next started intent.
        tap(4, R.id.buttonCenter)
        assertEquals(Intent.ACTION_VIEW, shadowOf(driver.app).nextStartedActivity.action)
        tap(2, R.id.element)
        // Position 2 opens a dialog and no fragment, so the check looks for the latest dialog
        // being shown.
        driver.waitFor("the unlock codes dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }
}
