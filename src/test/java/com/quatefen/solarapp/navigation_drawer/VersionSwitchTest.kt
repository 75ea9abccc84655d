/*
 * Signs in and uses the drawer's version switch to move from the Standard shell to the Pro shell
 * and back. After each switch it checks both the new activity's type and the AppVersion stored in
 * AppSettings.
 */
package com.quatefen.solarapp.navigation_drawer

import android.app.Activity
import android.view.View
import app.core.AppSettings
import app.core.AppVersion
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.main.MainProActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** An installer (a token that marks no end user) gets the drawer's version switch, which moves Standard to Pro and back. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de")
class VersionSwitchTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Waits until the switch is visible, clicks it, and returns the activity the click starts.
     */
    private fun switchFrom(shell: Activity): Activity {
        val switch = shell.findViewById<View>(R.id.button_version_switch)!!
        driver.waitFor("the version switch") { switch.takeIf { it.visibility == View.VISIBLE } }.performClick()
        return driver.next()
    }

    @Test
    fun theSwitchMovesBetweenTheShells() {
        driver.launch()
        driver.next()
        driver.acceptConsent()
        driver.next()
        driver.signIn("installer@example.com", "installer-secret")
        // No version is set before launch, and the cast requires MainActivity as the starting
        // shell.
        val pro = switchFrom(driver.next() as MainActivity)
        assertTrue(pro is MainProActivity)
        assertEquals(AppVersion.Pro, AppSettings(driver.app, Config).appVersion)
        // Switching from the Pro shell leads back to MainActivity and stores Standard.
        assertTrue(switchFrom(pro) is MainActivity)
        assertEquals(AppVersion.Standard, AppSettings(driver.app, Config).appVersion)
    }
}
