/*
 * Signs in as the owner before each test and builds NotificationsRepository and UserRepository on
 * the same client. The first test finds the installer by address and creates a rule for plant 1
 * naming that user. It pauses the rule, lists and reads it back, then deletes it twice. The second
 * test reads the signed-in user and expects an unknown address to fail.
 */
package common.repository

import common.api.response.ApiResponse
import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.notifications.request.CreateNotificationInput
import common.model.notifications.request.UpdateNotificationInputMapper
import common.restApi.notification.client.NotificationClient
import common.restApi.user.client.UserClient
import com.quatefen.solarapp.android.Config
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Notification rules and user look-ups through NotificationsRepository and UserRepository against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationsRepositoryTest {

    private val server = StubServer()
    private lateinit var notifications: NotificationsRepository
    private lateinit var users: UserRepository

    @Before
    fun startServer() {
        server.start()
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        notifications = NotificationsRepository(NotificationClient(client))
        users = UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret"))
    }

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun aRuleForAFoundUserIsCreatedChangedListedAndDeleted() = runBlocking {
        // findUser answers with an ApiResponse; the cast fails the test on a failure.
        val installer = (users.findUser("installer@example.com") as ApiResponse.Success).data
        val created = notifications.createNotification(
            CreateNotificationInput(
                errorClasses = listOf(ErrorClassType.BATTERY_FAULT),
                name = "Battery",
                plantId = 1,
                status = ErrorStatusType.ACTIVE,
                users = listOf(installer.terminalId.toString()),
                transmissionTime = ErrorTransmissionTimeType.END_OF_DAY,
            )
        )
        val rule = (created as ApiResponse.Success).data

        // The mapper turns the created rule into an update input; copy changes only its status.
        val paused = notifications.updateNotification(UpdateNotificationInputMapper.map(rule).copy(status = ErrorStatusType.INACTIVE))
        assertEquals(ErrorStatusType.INACTIVE, (paused as ApiResponse.Success).data.status)
        // Plant 1 is expected to hold no rule other than the one created here.
        assertEquals(listOf("Battery"), notifications.getNotifications(1).map { it.name })
        assertEquals(ErrorTransmissionTimeType.END_OF_DAY, notifications.getNotification(1, rule.id!!).transmissionTime)

        assertTrue(notifications.deleteNotification(1, rule.id!!) is ApiResponse.Success)
        // The second delete fails because the rule no longer exists.
        assertTrue(notifications.deleteNotification(1, rule.id!!) is ApiResponse.Failure)
    }

    @Test
    fun theSignedInUserIsReadAndAnUnknownAddressIsAFailure() = runBlocking {
        assertEquals("owner@example.com", users.getUser()?.email)
        assertTrue(users.findUser("nobody@example.com") is ApiResponse.Failure)
    }
}
