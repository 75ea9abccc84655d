/*
 * Runs the registration and forgot-password screens against the driver's stub server. Each test
 * checks what the screen shows and what the server recorded: created users, sent mails and the
 * number of GraphQL posts. Each screen is built directly with Robolectric, filled through its
 * TextInputLayouts and submitted by a click. The helpers then wait either for the screen to finish
 * with RESULT_OK or for a snackbar message. Server data is read inside synchronized blocks on the
 * shared objects.
 */
package com.quatefen.solarapp.android.features.authentication

import android.app.Activity
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.authentication.forgot_password.ForgotPasswordActivity
import com.quatefen.solarapp.android.features.authentication.register.RegisterActivity
import common.api.UnauthorizedApi
import common.api.response.ApiResponse
import common.api.response.ApiResponseErrorCode
import common.repository.UnauthorizedRepository
import common.user.Language
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubData

/** Registration and password reset against the stubs/ GraphQL endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class RegisterAndPasswordResetTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * Throws a NullPointerException at once if the layout or its edit text is missing, so a wrong
     * id fails the test.
     */
    private fun type(screen: Activity, field: Int, text: String) =
        screen.findViewById<TextInputLayout>(field)!!.editText!!.setText(text)

    /**
     * The block returns null while the screen is not finishing, which keeps the wait going. Once
     * the screen finishes, its result code must be RESULT_OK.
     */
    private fun closedWithOk(screen: Activity) = driver.waitFor("the screen to close") { screen.isFinishing.takeIf { it } }
        .also { assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode) }

    private fun message(screen: Activity) = driver.waitFor("a message") {
        screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    /**
     * Reads the number of POSTs to the GraphQL path under the map's lock, or zero when none was
     * made.
     */
    private fun graphQlCalls() = synchronized(driver.server.requestCounts) { driver.server.requestCounts["POST /api/graphql"] ?: 0 }

    private fun register(email: String): RegisterActivity {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        type(screen, R.id.text_field_email, email)
        type(screen, R.id.text_field_first_name, "Nina")
        type(screen, R.id.text_field_last_name, "New")
        screen.findViewById<android.widget.CheckBox>(R.id.checkbox_terms_of_use)!!.isChecked = true
        // Lets queued main-thread work settle after the inputs and before the register click.
        driver.idle()
        screen.findViewById<android.view.View>(R.id.button_register)!!.performClick()
        // Returned without waiting; callers wait for the outcome themselves.
        return screen
    }

    @Test
    fun registeringCreatesTheAccountAndSendsTheActivationMail() {
        closedWithOk(register("nina@example.com"))
        synchronized(driver.server.data) {
            assertEquals("Nina", driver.server.data.users.single { it.email == "nina@example.com" }.firstName)
            // Exactly one mail is expected: the activation mail to the new address.
            assertEquals(listOf("nina@example.com" to "activation"), driver.server.data.sentMails)
        }
    }

    @Test
    fun registeringAnEmptyFormOrATakenAddressIsRefusedOnTheScreen() {
        val empty = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        empty.findViewById<android.view.View>(R.id.button_register)!!.performClick()
        driver.idle()
        assertNotNull(empty.findViewById<TextInputLayout>(R.id.text_field_email)!!.error)
        // A count of zero shows the empty form was refused before any request reached the server.
        assertEquals(0, graphQlCalls())

        val taken = register(StubData.OWNER_EMAIL)
        assertEquals("A user with the e-mail address ${StubData.OWNER_EMAIL} already exists", message(taken))
        assertFalse(taken.isFinishing)
        // The list is copied inside the lock, so the comparison works on a stable snapshot.
        assertEquals(emptyList<Pair<String, String>>(), synchronized(driver.server.data) { driver.server.data.sentMails.toList() })
    }

    @Test
    fun passwordResetMailsAKnownAddressAndRefusesAnUnknownOne() {
        val unknown = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        type(unknown, R.id.text_field_email, "nobody@example.com")
        unknown.findViewById<android.view.View>(R.id.buttonSave)!!.performClick()
        assertEquals("No user with the e-mail address nobody@example.com", message(unknown))
        // The unknown address is reported only in the snackbar, not as an error on the field.
        assertNull(unknown.findViewById<TextInputLayout>(R.id.text_field_email)!!.error)
        // The server's error code reaches the repository's caller too.
        val refused = runBlocking { UnauthorizedRepository(UnauthorizedApi()).resetPassword("nobody@example.com", Language.ENGLISH) }
        // The cast throws if the repository returned anything other than a Failure, and single()
        // requires exactly one error.
        assertEquals(ApiResponseErrorCode.USER_COULD_NOT_BE_FOUND, (refused as ApiResponse.Failure).errors.single().code)

        val known = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        type(known, R.id.text_field_email, StubData.OWNER_EMAIL)
        known.findViewById<android.view.View>(R.id.buttonSave)!!.performClick()
        // The known address closes the screen with RESULT_OK.
        closedWithOk(known)
        synchronized(driver.server.data) {
            // single() also fails if more than one mail was recorded.
            assertEquals(StubData.OWNER_EMAIL to "quatefen-password-reset-en", driver.server.data.sentMails.single())
        }
    }
}
