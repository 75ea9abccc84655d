/*
 * Tests PlantCreateOrEditViewModel against StubServer for both of its actions. Both tests share a
 * signed-in PlantsRepository, a PlantsCache and a Session with user "1", and build the view model
 * with the action placed in its SavedStateHandle. The create test fills in the fields, submits,
 * and waits for the new plant to be selected in the cache. The edit test selects plant 1, renames
 * it, has a blank name refused, then saves a new name, power and image, checking the server's copy
 * of the plant after each step.
 */
package com.quatefen.solarapp.plant_create_or_edit

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.Session
import app.core.answering
import app.core.plant.PlantsCache
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.plant_create_or_edit.model.PlantCreateOrEditAction
import common.date.DateTime
import common.model.PlantPermissionResolver
import common.model.UserResponse
import common.model.address.Address
import common.model.image.ImageFile
import common.model.image.ImageType
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Creating a plant through the create/edit screen's view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlantCreateOrEditViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    private val client = signedInClient(server, "owner@example.com", "owner-secret")
    private val users = UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret"))
    private val plants = PlantsRepository(users, PlantClient(client))
    private val app = RuntimeEnvironment.getApplication()
    private val cache = PlantsCache(AppSettings(app, answering(ConfigInterface::class.java, "getDefaultPlantId" to "")), plants)
    /**
     * The view model receives this Session with a signed-in user already set; all of that user's
     * optional fields are null.
     */
    private val session = Session(app).apply {
        user = UserResponse("1", "owner@example.com", null, null, null, null, timezone = null, city = null, mobileNumber = null,
            phoneNumber = null, postCode = null, state = null, street = null, streetNumber = null, companyName = null, companyUrl = null)
    }

    private fun viewModel(action: PlantCreateOrEditAction) = PlantCreateOrEditViewModel(plants, cache, session, users,
        PlantPermissionResolver(), SavedStateHandle(mapOf(PlantCreateOrEditArguments.ARG_PLANT_EDIT_ACTION to action)))

    /**
     * Polls for up to 10 000 ms, running queued main-looper tasks and sleeping 20 ms between
     * checks. It returns silently on timeout, leaving the failure to the caller's assertions.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aCreatedPlantIsStoredAndSelected() {
        val viewModel = viewModel(PlantCreateOrEditAction.Create)

        viewModel.onNameChanged("Carport")
        viewModel.onInstalledPowerChanged(4.2)
        viewModel.onConstructionDateChanged(DateTime.now())
        viewModel.onAddressChanged(Address(city = "Bern", country = "CH"))
        viewModel.onSubmit(null)
        // Nothing is selected in this fresh cache before the save, so a non-null selection marks
        // the created plant.
        idleUntil { cache.getSelectedPlant() != null }

        assertEquals("Carport", cache.getSelectedPlant()?.name)
        val stored = runBlocking { plants.getPlants(expansion = emptySet()) }.data.map { it.name }
        assertEquals(true, "Carport" in stored)
    }

    /** Editing plant 1 saves to the backend, a blank name is refused without a request, and a second edit (chart preference now stored) saves too. */
    @Test
    fun anEditedPlantIsSavedWithItsImageAndABlankNameIsRefused() {
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.CUSTOM_PROPERTIES, PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        val viewModel = viewModel(PlantCreateOrEditAction.Edit(cache.getSelectedPlant()!!))
        // This is the server's own plant object. The assertions after each save see the edits on
        // it without fetching it again.
        val stored = server.data.plant(1)!!

        viewModel.onNameChanged("Roof South")
        viewModel.onSubmit(null)
        idleUntil { cache.getSelectedPlant()?.name == "Roof South" }
        assertEquals("Roof South", stored.name)

        viewModel.onNameChanged(" ")
        viewModel.onSubmit(null)
        // A single idle is enough here, because the blank name is rejected without a request being
        // made.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, viewModel.plantNameState.value.isInvalid)
        assertEquals("Roof South", stored.name)

        viewModel.onNameChanged("Roof")
        viewModel.onInstalledPowerChanged(10.5)
        viewModel.onSubmit(ImageFile(byteArrayOf(1, 2, 3), ImageType.PNG))
        idleUntil { cache.getSelectedPlant()?.installedCapacity == 10.5 }
        // The power given as 10.5 is what the cache reads back, while the server holds 10 500.0, a
        // factor of 1000.
        assertEquals("Roof" to 10_500.0, stored.name to stored.installedCapacity)
        assertEquals(listOf<Byte>(1, 2, 3) to "image/png", stored.image?.toList() to stored.imageType)
    }
}
