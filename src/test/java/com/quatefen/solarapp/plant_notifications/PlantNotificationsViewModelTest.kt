/*
 * Follows one notification rule from the list screen through its details screen and back. A rule
 * is seeded on StubServer for plant 1 before PlantNotificationsViewModel exists, so its first load
 * lists it. PlantNotificationDetailsViewModel receives that rule under arg_plant_notification,
 * saves a new name, status and time, and signals the result through its event flow. The list is
 * then reloaded to show the change, and deleting from the list must empty both the list and the
 * server's rules.
 */
package com.quatefen.solarapp.plant_notifications

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import app.core.state.UiState
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.plant_notification_details.PlantNotificationDetailsEvent
import com.quatefen.solarapp.plant_notification_details.PlantNotificationDetailsViewModel
import common.model.NotificationPermissionResolver
import common.model.error.ErrorClassType
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.model.notifications.PlantNotification
import common.model.notifications.request.CreateNotificationInput
import common.repository.NotificationsRepository
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.notification.client.NotificationClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** A listed rule is changed on its details screen and deleted from the list, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlantNotificationsViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /**
     * Runs main-looper tasks every 20 ms until done holds or 10 000 ms pass, returning quietly on
     * timeout.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aListedRuleIsUpdatedOnItsDetailsScreenAndDeletedFromTheList() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client))
        val notifications = NotificationsRepository(NotificationClient(client))
        val cache = PlantsCache(AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to "")), plants)
        runBlocking {
            // The recipient is given as user 3's terminal id in text form; the email asserted
            // after the update shows which user that is.
            notifications.createNotification(CreateNotificationInput(listOf(ErrorClassType.BATTERY_FAULT), "Battery", 1, ErrorStatusType.ACTIVE,
                listOf(server.data.user(3)!!.terminalId.toString()), ErrorTransmissionTimeType.IMMEDIATELY))
        }
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        val list = PlantNotificationsViewModel(notifications, cache, NotificationPermissionResolver())
        // Returns null while the list state is anything other than Success, so idleUntil keeps
        // waiting through loading.
        fun listed() = (list.state.value as? UiState.Success<List<PlantNotification>>)?.data
        idleUntil { !listed().isNullOrEmpty() }
        val rule = listed()!!.single()

        val details = PlantNotificationDetailsViewModel(cache, notifications, SavedStateHandle(mapOf("arg_plant_notification" to rule)))
        var event: PlantNotificationDetailsEvent? = null
        // The collector is launched before the save, so the first event emitted after it is
        // captured.
        details.viewModelScope.launch { event = details.event.first() }
        details.onSaveClicked("Battery alarm", ErrorStatusType.INACTIVE, ErrorTransmissionTimeType.END_OF_DAY)
        idleUntil { event != null }
        assertEquals(PlantNotificationDetailsEvent.Success, event)
        // The list is reloaded explicitly before its rows are checked for the new name.
        list.reloadNotifications()
        idleUntil { listed()?.singleOrNull()?.name == "Battery alarm" }
        val stored = listed()!!.single()
        // The recipient is unchanged, even though the save passed only the name, status and
        // transmission time.
        assertEquals(listOf(ErrorStatusType.INACTIVE, ErrorTransmissionTimeType.END_OF_DAY, "viewer@example.com"),
            listOf(stored.status, stored.transmissionTime, stored.users?.single()?.emailAddress))

        list.onDeleteClicked(rule)
        idleUntil { listed()?.isEmpty() == true }
        // The server's rule count confirms that the delete reached the backend, not only the list
        // state.
        assertEquals(0, server.data.notificationRules.size)
    }
}
