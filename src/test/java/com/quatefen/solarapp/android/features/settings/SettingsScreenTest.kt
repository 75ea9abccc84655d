/*
 * Opens SettingsFragment from the drawer of the standard home screen and checks four things: the
 * plant page size, the installer contacts, the imprint and the licence page. openSettings waits
 * for the session user, then opens the drawer and taps settings. Each value is checked where it
 * ends up: AppSettings for the page size, the TextView before the add button for contacts, and the
 * WebView shadow's last loaded data or URL for the two pages.
 */
package com.quatefen.solarapp.android.features.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.core.AppSettings
import com.google.android.material.textfield.TextInputLayout
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.settings.contact_installer.ContactInstallerFragment
import com.quatefen.solarapp.android.features.web_page.WebPageFragment
import com.quatefen.solarapp.android.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/** Settings opened from the drawer keep a valid page size and refuse one out of range; installer contacts are stored and shown. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de")
class SettingsScreenTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Returns the activity together with the newest SettingsFragment, once that fragment has been
     * added.
     */
    private fun openSettings(): Pair<MainActivity, SettingsFragment> {
        val main = driver.standardHome()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        // Settings key the installer contacts by the session's user, which MainAVM loads after start
        driver.waitFor("the user") { driver.app.session.user }
        // An extra second of looper time lets work started after the user arrives finish before
        // the drawer opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Passing false opens the drawer without animation, so the settings button can be clicked
        // at once.
        drawer.openDrawer(GravityCompat.START, false)
        main.findViewById<View>(R.id.button_settings)!!.performClick()
        drawer.closeDrawer(GravityCompat.START, false) // where the close animation ends
        return main to driver.waitFor("the settings") { main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().lastOrNull() }
    }

    @Test
    fun thePageSizeIsSavedOnlyWhenInRange() {
        val (_, settings) = openSettings()
        val list = settings.requireView().findViewById<View>(R.id.settings_plants_list)!!
        val field = list.findViewById<TextInputLayout>(R.id.textFieldPlantsMaxResults)!!
        val confirm = list.findViewById<View>(R.id.buttonConfirmMaxPlantsResults)!!
        // A separate AppSettings over the same app reads the values that the fragment stores.
        val stored = AppSettings(driver.app, Config)

        // 100 is refused: the field shows an error and the stored value stays at 10.
        field.editText!!.setText("100")
        confirm.performClick()
        driver.idle()
        assertNotNull(field.error)
        assertEquals(10, stored.maxPlantsResults)

        // 25 is in range, so it replaces the stored 10.
        field.editText!!.setText("25")
        confirm.performClick()
        driver.idle()
        assertEquals(25, stored.maxPlantsResults)
    }

    @Test
    fun theInstallerContactsAreStoredAndShown() {
        val (main, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.add_contacts)!!.performClick()
        driver.waitFor("the contacts") { main.supportFragmentManager.fragments.filterIsInstance<ContactInstallerFragment>().firstOrNull()?.view }.apply {
            findViewById<EditText>(R.id.company_name_input)!!.setText("Sun GmbH")
            findViewById<View>(R.id.confirm)!!.performClick()
        }
        // The shown contact is the TextView placed just before add_contacts in the same parent.
        // Blank text maps to null, so the wait goes on until it is filled.
        val shown = driver.waitFor("the stored contacts") {
            main.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().firstOrNull()?.view?.findViewById<View>(R.id.add_contacts)
                ?.let { add -> (add.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(add) - 1) as TextView }.text.toString() }
                ?.takeIf { it.isNotBlank() }
        }
        // trim drops any whitespace around the company name before the comparison.
        assertEquals("Sun GmbH", shown.trim())
    }

    @Test
    fun theImprintShowsTheServersPageInItsTemplate() {
        val (main, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.imprint)!!.performClick()
        val page = driver.waitFor("the imprint") { main.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().lastOrNull()?.view }
        // Waiting for the title Page imprint makes sure the server's page has arrived before the
        // WebView is read.
        driver.waitFor("the page's title") { page.findViewById<TextView>(R.id.title)!!.takeIf { it.text == "Page imprint" } }
        // lastLoadDataWithBaseURL holds the HTML handed to the WebView, meaning the server's body
        // placed inside the app's template.
        val html = shadowOf(page.findViewById<WebView>(R.id.webview)!!).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("<body><p>Page imprint (de) of the stand-in backend</p></body>"))
        // The try-again view must stay hidden when the page has loaded.
        assertFalse(page.findViewById<View>(R.id.about_try_again)!!.isShown)
    }

    @Test
    fun theLicenceInformationShowsTheCreditsFromTheAssets() {
        val (main, settings) = openSettings()
        settings.requireView().findViewById<View>(R.id.license_information)!!.performClick()
        val page = driver.waitFor("the licence information") { main.supportFragmentManager.fragments.filterIsInstance<WebPageFragment>().lastOrNull()?.view }
        // The lambda is null until the WebView has been given a URL.
        val url = driver.waitFor("the loaded page") { shadowOf(page.findViewById<WebView>(R.id.webview)!!).lastLoadedUrl }
        assertTrue(driver.app.assets.open(url.removePrefix("file:///android_asset/")).reader().readText().contains("Apache License 2.0"))
        assertFalse(page.findViewById<View>(R.id.about_try_again)!!.isShown)
    }
}
