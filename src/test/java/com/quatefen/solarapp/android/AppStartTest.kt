/*
 * Drives the app's first start through its consent, sign-in and main screens under Robolectric
 * with a German-locale configuration, using one AppDriver per test. Each test reaches the sign-in
 * screen through toSignIn, signs in against the driver's server, whose seeded data some tests
 * change first, and then checks the screen that follows or the message shown. message() reads the
 * snackbar text of whichever activity the driver holds at that moment, so it must run after the
 * step that should produce the message.
 */
package com.quatefen.solarapp.android

import androidx.fragment.app.DialogFragment
import android.widget.TextView
import app.core.AppSettings
import app.core.AppVersion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obbelia.ui.fragment.UpgradeRequiredFragment
import com.quatefen.solarapp.android.consent.ConsentActivity
import com.quatefen.solarapp.android.features.bottom_navigation.home.HomeFragment
import com.quatefen.solarapp.android.features_pro.login.LoginProActivity
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.main.MainProActivity
import com.quatefen.solarapp.live_data.LiveDataFragment
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class AppStartTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own driver, which tearDown
     * closes again.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Launches the app, accepts consent and advances past the consent screen. Callers then expect
     * the sign-in screen, which for the Pro version is LoginProActivity.
     */
    private fun toSignIn() {
        driver.launch()
        driver.next()
        driver.acceptConsent()
        driver.next()
    }

    /**
     * Waits until a snackbar text exists and returns it. While no snackbar is shown, findViewById
     * yields null and the wait goes on.
     */
    private fun message() = driver.waitFor("a message") {
        driver.activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    @Test
    fun denyingConsentKeepsTheConsentScreen() {
        driver.launch()
        driver.next()
        // The negative button of the consent dialog declines consent.
        driver.dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.idle()
        assertTrue(driver.activity is ConsentActivity)
        assertTrue(driver.activity.findViewById<android.view.View>(R.id.buttonContinue)!!.isShown)
    }

    @Test
    fun proSignInOpensTheProMainScreen() {
        // Set before toSignIn launches the app, so the start route already reads the Pro version.
        AppSettings(driver.app, Config).appVersion = AppVersion.Pro
        toSignIn()
        assertTrue(driver.activity is LoginProActivity)
        driver.signIn("installer@example.com", "installer-secret")
        assertTrue(driver.next() is MainProActivity)
    }

    @Test
    fun anOwnerWithAnotherPortalLanguageIsSignedInToo() {
        // Sign-in may switch the JVM default locale to the owner's portal language. The finally
        // block restores it so that later tests keep their own locale.
        val before = java.util.Locale.getDefault()
        driver.server.data.users.first { it.email == "owner@example.com" }.locale = "en-GB"
        try {
            toSignIn()
            driver.signIn("owner@example.com", "owner-secret")
            assertTrue(driver.next() is MainActivity)
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    @Test
    fun aTabChangeAndBackReturnHome() {
        toSignIn()
        driver.signIn("owner@example.com", "owner-secret")
        val main = driver.next() as MainActivity
        driver.closeNews(main)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomView)!!
        tabs.selectedItemId = R.id.livedata
        driver.idle()
        // Dialog fragments such as the news can sit above the tab in the fragment list, so only
        // the last non-dialog fragment is checked.
        assertTrue(main.supportFragmentManager.fragments.last { it !is DialogFragment } is LiveDataFragment)
        main.onBackPressed()
        driver.idle()
        assertEquals(R.id.home, tabs.selectedItemId)
        assertTrue(main.supportFragmentManager.fragments.last { it !is DialogFragment } is HomeFragment)
    }

    @Test
    fun aWrongPasswordIsShownOnTheSignInScreen() {
        toSignIn()
        driver.signIn("owner@example.com", "wrong")
        assertEquals("Wrong email address or password", message())
        assertTrue(driver.activity is AppCompatActivity && !driver.activity.isFinishing)
    }

    @Test
    fun anEmptyFieldIsShownOnTheSignInScreen() {
        toSignIn()
        driver.signIn("", "")
        assertTrue(message().isNotEmpty())
    }

    @Test
    fun anUpgradeRequiredAnswerIsShown() {
        toSignIn()
        driver.signIn("owner@example.com", "owner-secret")
        // Raised after sign-in but before next(), so the main screen's requests meet the higher
        // minimum and lead to the upgrade screen.
        driver.server.minimumApiLevel = 99
        val main = driver.next() as MainActivity
        driver.waitFor("the upgrade screen") { main.supportFragmentManager.fragments.filterIsInstance<UpgradeRequiredFragment>().lastOrNull() }
    }
}
