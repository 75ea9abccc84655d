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
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInClient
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

    @Test
    fun aCreatedPlantIsStoredAndSelected() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val users = UserRepository(UserClient(client, Config.urlApiUserInfo))
        val plants = PlantsRepository(users, PlantClient(client))
        val app = RuntimeEnvironment.getApplication()
        val cache = PlantsCache(AppSettings(app, answering(ConfigInterface::class.java, "getDefaultPlantId" to "")), plants)
        val session = Session(app).apply {
            user = UserResponse("1", "owner@example.com", null, null, null, null, timezone = null, city = null, mobileNumber = null,
                phoneNumber = null, postCode = null, state = null, street = null, streetNumber = null, companyName = null, companyUrl = null)
        }
        val arguments = SavedStateHandle(mapOf(PlantCreateOrEditArguments.ARG_PLANT_EDIT_ACTION to PlantCreateOrEditAction.Create))
        val viewModel = PlantCreateOrEditViewModel(plants, cache, session, users, PlantPermissionResolver(), arguments)

        viewModel.onNameChanged("Carport")
        viewModel.onInstalledPowerChanged(4.2)
        viewModel.onConstructionDateChanged(DateTime.now())
        viewModel.onAddressChanged(Address(city = "Bern", country = "CH"))
        viewModel.onSubmit(null)
        val deadline = System.currentTimeMillis() + 10_000
        while (cache.getSelectedPlant() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("Carport", cache.getSelectedPlant()?.name)
        val stored = runBlocking { plants.getPlants(expansion = emptySet()) }.data.map { it.name }
        assertEquals(true, "Carport" in stored)
    }
}
