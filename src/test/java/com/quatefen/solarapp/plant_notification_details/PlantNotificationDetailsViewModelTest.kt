/*
 * Checks that PlantNotificationDetailsViewModel refuses a new rule without recipients and creates
 * it once a plant user is chosen. With plant 1 selected and no rule in the SavedStateHandle, a
 * first save sets an invalid validation state. The test then loads plant 1's users from
 * StubServer, picks one, saves again, and polls the server until the plant's rule list is
 * non-empty.
 */
package com.quatefen.solarapp.plant_notification_details

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import com.quatefen.solarapp.android.Config
import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.repository.NotificationsRepository
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.notification.client.NotificationClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.userPermissions.UserPermissionsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** A notification rule made on the details screen: refused without recipients, then created for the selected plant. */
@RunWith(RobolectricTestRunner::class)
class PlantNotificationDetailsViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun aRuleNeedsRecipientsAndIsThenCreated() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val users = UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret"))
        val plants = PlantsRepository(users, PlantClient(client))
        val notifications = NotificationsRepository(NotificationClient(client))
        val cache = PlantsCache(AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to "")), plants)
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        val viewModel = PlantNotificationDetailsViewModel(cache, notifications, SavedStateHandle())
        viewModel.onNotificationTypesChanged(listOf(ErrorClassType.BATTERY_FAULT))

        viewModel.onSaveClicked("Battery", ErrorStatusType.ACTIVE, ErrorTransmissionTimeType.IMMEDIATELY)
        // The validation state is read straight after the call, without running the looper first.
        assertEquals(true, viewModel.validationState.value?.isInvalid())

        val plantUsers = runBlocking { UserPermissionsRepository(users, PlantClient(client)).getUsers("1").dataOrNull.orEmpty() }
        // Recipients are picked from the server's own user list for plant "1", so the view model
        // gets user objects the server knows.
        viewModel.onUsersChanged(plantUsers.filter { it.emailAddress == "viewer@example.com" })
        viewModel.onSaveClicked("Battery", ErrorStatusType.ACTIVE, ErrorTransmissionTimeType.IMMEDIATELY)
        // Polls every 50 ms for up to 10 000 ms, about 200 rounds, reading the rules back from the
        // server each time. On timeout, names stays empty and the assertion fails.
        val deadline = System.currentTimeMillis() + 10_000
        var names = emptyList<String?>()
        while (names.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            names = runBlocking { notifications.getNotifications(1) }.map { it.name }
        }
        // Exactly one rule is expected, which also shows that the refused first save created
        // nothing.
        assertEquals(listOf("Battery"), names)
    }
}
