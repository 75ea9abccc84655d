/*
 * Uses AppDriver to sign in and reach MainActivity, then ends the session in two ways. In the
 * first test, logout in PortalAccountFragment must open LoginActivity with no active session.
 * After the viewer signs in, the PlantsViewModel of the next MainActivity must list only plant 1
 * and select it. In the second test, the server expires access tokens and revokes refresh tokens,
 * and a drawer search must then bring up LoginActivity.
 */
package com.quatefen.solarapp.android.features.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.core.R as CoreR
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.authentication.login.LoginActivity
import com.quatefen.solarapp.android.features.settings.portal_account.PortalAccountFragment
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Logout from the portal account and a session the server no longer accepts both go to sign-in; the next user starts afresh. */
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
    fun logoutInThePortalAccountOpensSignInAndTheNextUserSeesOnlyTheirPlants() {
        val main = signedIn()
        // Waiting for a selected plant makes sure the owner's plants have loaded before the
        // account screen opens.
        driver.waitFor("the owner's plants") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant }
        main.findViewById<View>(R.id.button_edit)!!.performClick()
        val account = driver.waitFor("the account") { main.supportFragmentManager.fragments.filterIsInstance<PortalAccountFragment>().lastOrNull()?.view }
        // ifEmpty turns a blank role into null, so the wait continues until the role text is
        // filled with the end-user role string.
        assertEquals(driver.app.getString(CoreR.string.role_end_user), driver.waitFor("the role") { account.findViewById<TextView>(R.id.ssoRole)!!.text.toString().ifEmpty { null } })
        account.findViewById<View>(R.id.ssoLogout)!!.performClick()
        // The logout click must make LoginActivity the next started activity.
        assertTrue(driver.next() is LoginActivity)
        assertTrue(!driver.app.session.hasActiveSession())
        driver.signIn("viewer@example.com", "viewer-secret")
        // The first user's main screen, which the host keeps alive, may open sign-in once more
        val plants = ViewModelProvider(generateSequence { driver.next() }.filterIsInstance<MainActivity>().first())[PlantsViewModel::class.java]
        // The lambda returns null until the viewer's list has entries, and then the ids must be
        // exactly "1".
        assertEquals(listOf("1"), driver.waitFor("the viewer's plants") { plants.plants.value.data.map { it.id }.ifEmpty { null } })
        assertEquals("1", plants.selectedPlant?.id)
    }

    @Test
    fun aRejectedTokenOpensSignIn() {
        val main = signedIn()
        // Both token kinds are made invalid, so the next request cannot be rescued by a refresh.
        driver.server.expireAllAccessTokens()
        driver.server.revokeRefreshTokens()
        // A drawer search asks the server again; the 401 and the failed refresh end the session
        main.findViewById<View>(R.id.plantsList)!!.findViewById<EditText>(CoreR.id.textField)!!.setText("Zurich")
        // Advancing the main looper by one second lets work posted after the text change run,
        // including the request and the failed refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(driver.next() is LoginActivity)
    }
}
