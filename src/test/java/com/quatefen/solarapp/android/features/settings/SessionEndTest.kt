package com.quatefen.solarapp.android.features.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.core.R as CoreR
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.authentication.login.LoginActivity
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logout from the portal account and a session the server no longer accepts both go to sign-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class SessionEndTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun signedIn(): MainActivity {
        return driver.standardHome()
    }

    @Test
    fun logoutInThePortalAccountOpensSignIn() {
        val main = signedIn()
        main.findViewById<View>(R.id.button_edit)!!.performClick()
        val account = driver.waitFor("the account") { main.supportFragmentManager.fragments.filterIsInstance<PortalAccountFragment>().lastOrNull() }
        account.requireView().findViewById<View>(R.id.ssoLogout)!!.performClick()
        assertTrue(driver.next() is LoginActivity)
        assertTrue(!driver.app.session.hasActiveSession())
    }

    @Test
    fun aRejectedTokenOpensSignIn() {
        val main = signedIn()
        driver.server.expireAllAccessTokens()
        driver.server.revokeRefreshTokens()
        // A drawer search asks the server again; the 401 and the failed refresh end the session
        main.findViewById<View>(R.id.plantsList)!!.findViewById<EditText>(CoreR.id.textField)!!.setText("Zurich")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(driver.next() is LoginActivity)
    }
}
