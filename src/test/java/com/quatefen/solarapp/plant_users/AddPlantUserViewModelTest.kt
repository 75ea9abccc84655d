/*
 * Checks that AddPlantUserViewModel adds a user with the chosen role to the plant selected in
 * PlantsCache. After plant 1 is selected, the test calls addUser and runs the main looper until
 * the view model's loading flag clears. It then reads plant 1's users back from StubServer and
 * looks up the role of the new email.
 */
package com.quatefen.solarapp.plant_users

import android.os.Looper
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.plant_users.screens.add.AddPlantUserViewModel
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.userPermissions.UserPermissionsRepository
import common.userPermissions.model.UserRole
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Adding a plant user through the add-user screen's view model, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AddPlantUserViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun theUserIsAddedToTheSelectedPlantWithItsRole() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val users = UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret"))
        val plants = PlantsRepository(users, PlantClient(client))
        val permissions = UserPermissionsRepository(users, PlantClient(client))
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        val cache = PlantsCache(settings, plants)
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        // The view model receives the permissions repository and the cache holding plant 1, which
        // decides the plant the user is added to.
        val viewModel = AddPlantUserViewModel(permissions, cache)

        viewModel.addUser("installer@example.com", UserRole.ADMIN)
        val deadline = System.currentTimeMillis() + 10_000
        // A do-while is used so the main looper runs at least once before loadingState is read.
        // The wait ends when loading is false or 10 000 ms have passed.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (viewModel.loadingState.value && System.currentTimeMillis() < deadline)

        // Users are keyed by email; associate keeps the last role if an email appears twice.
        val roles = runBlocking { permissions.getUsers("1").dataOrNull.orEmpty() }.associate { it.emailAddress to it.role }
        assertEquals(UserRole.ADMIN, roles["installer@example.com"])
    }
}
