/*
 * Tests three profile view models against a StubServer, each built on a fresh UserRepository
 * signed in as the owner. eventsOf starts collecting a view model's event flow before it runs the
 * action. It then idles the main looper until the expected number of events has come or 10 seconds
 * have passed. The assertions read the server's stored users, sent mails or sign-in to see what
 * reached it, and read Session or AuthenticationCache for the effect inside the app.
 */
package com.quatefen.solarapp.android.features.profile

import android.os.Looper
import app.core.Session
import app.core.event.UiEvent
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.features.authentication.AuthenticationCache
import com.quatefen.solarapp.android.features.authentication.AuthenticationEvent
import com.quatefen.solarapp.android.features.profile.change_email.ChangeEmailViewModel
import com.quatefen.solarapp.android.features.profile.change_password.ChangePasswordViewModel
import com.quatefen.solarapp.android.features.profile.user_info.UserInfoEvent
import com.quatefen.solarapp.android.features.profile.user_info.UserInfoViewModel
import common.api.request.TemplateName
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.user.client.UserClient
import common.user.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The profile's jobs against the stand-in backend: user information, e-mail change and password change. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelsTest {

    private val server = StubServer().start()
    private val owner = "owner@example.com"

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /**
     * A new UserRepository and a new signed-in client are built on each call, so each view model
     * gets its own.
     */
    private fun users() = UserRepository(
        UserClient(signedInClient(server, owner, "owner-secret"), Config.urlApiUserInfo),
        signedInApi(server, owner, "owner-secret"),
    )

    /** Runs [action] and returns the first [count] events that [flow] gives after it. */
    private fun <T> eventsOf(flow: Flow<T>, count: Int, action: () -> Unit): List<T> {
        val events = mutableListOf<T>()
        // Unconfined collection starts before action runs, so the first event, often Loading, is
        // not lost.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { events += it } }
        action()
        val deadline = System.currentTimeMillis() + 10_000
        // The loop ends at count events or at the deadline. With fewer events, the short list is
        // returned so the assertion shows what arrived.
        while (events.size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Cancelling the collector keeps later events out of this list, which lets the password
        // test call eventsOf twice on one flow.
        collector.cancel()
        return events
    }

    @Test
    fun savedUserInformationReachesTheServerAndTheSession() {
        val session = Session(RuntimeEnvironment.getApplication())
        val viewModel = UserInfoViewModel(users(), session)

        // A count of 2 covers Loading followed by UserUpdated.
        val events = eventsOf(viewModel.userInfoEvent, 2) {
            viewModel.onSendClicked(
                "Ada", "Lovelace", Language.ENGLISH, "Europe/London", "London", "GB", null, "+44 20 1234",
                "N1 9GU", null, "Upper Street", "12", "Engines Ltd", null, true,
            )
        }

        assertEquals(listOf(UserInfoEvent.Loading, UserInfoEvent.UserUpdated), events)
        val stored = server.data.users.first { it.email == owner }
        // The server is expected to store the locale en-GB for Language.ENGLISH with country GB.
        assertEquals(listOf("Ada", "London", "en-GB", "Engines Ltd"), listOf(stored.firstName, stored.city, stored.locale, stored.company))
        assertEquals("Ada", session.user?.firstName)
        // The final true passed to onSendClicked is expected to come back as the session user's
        // marketingOptIn.
        assertEquals(true, session.user?.marketingOptIn)
    }

    @Test
    fun anEmailChangeMailsTheConfirmationToTheNewAddress() {
        val viewModel = ChangeEmailViewModel(users(), AuthenticationCache())
        // The new address is entered in both fields, and the looper is idled, so the view model
        // has its input before sending.
        viewModel.onNewEmailChange("ada@example.com", "ada@example.com")
        shadowOf(Looper.getMainLooper()).idle()

        val events = eventsOf(viewModel.changeEmailEvent, 2) { viewModel.onSendClicked("ada@example.com", "ada@example.com") }

        assertEquals(listOf(UiEvent.Loading, UiEvent.Success), events)
        // The single mail goes to the new address and uses the CHANGE_EMAIL template.
        assertEquals(listOf("ada@example.com" to TemplateName.CHANGE_EMAIL), server.data.sentMails)
    }

    @Test
    fun aPasswordChangeNeedsTheCurrentPasswordAndThenSignsOut() {
        val cache = AuthenticationCache()
        val viewModel = ChangePasswordViewModel(users(), cache)
        viewModel.onNewPasswordChange("N3w-secret", "N3w-secret")
        viewModel.onNewPasswordConfirmChange("N3w-secret", "N3w-secret")
        // All three password fields are set and the looper idled before either send, so the input
        // checks see complete values.
        viewModel.onCurrentPasswordChange("wrong")
        shadowOf(Looper.getMainLooper()).idle()

        // The first send uses a wrong current password. Its second event, after Loading, is
        // expected to be an Error with the server's message.
        val refused = eventsOf(viewModel.changePasswordEvent, 2) { viewModel.onSendClicked("wrong", "N3w-secret", "N3w-secret") }
        // The second send uses the real current password and must give Loading and then Success.
        val changed = eventsOf(viewModel.changePasswordEvent, 2) { viewModel.onSendClicked("owner-secret", "N3w-secret", "N3w-secret") }

        assertEquals("The current password is wrong", (refused[1] as UiEvent.Error).error?.message)
        assertEquals(listOf(UiEvent.Loading, UiEvent.Success), changed)
        // Signing in on the server with the new password proves the change was stored there.
        assertTrue(server.signIn(owner, "N3w-secret").accessToken.isNotEmpty())
        // first() suspends until the cache emits, and the event expected after a password change
        // is Logout.
        assertEquals(AuthenticationEvent.Logout, runBlocking { cache.authenticationEvent.first() })
    }
}
