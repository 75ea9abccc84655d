package app.core.plant.users

import android.os.Looper
import app.core.AppSettings
import app.core.ConfigInterface
import app.core.answering
import app.core.plant.PlantsCache
import com.quatefen.solarapp.android.Config
import common.model.UserPermissionResolver
import common.repository.DataSources
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInClient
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

@RunWith(RobolectricTestRunner::class)
class PlantUsersViewModelTest {

    private val server = StubServer().start()

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun theSelectedPlantsUsersAreListedAndOnlyNonOwnersCanBeEdited() {
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val plantClient = PlantClient(client)
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo)), plantClient)
        val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
        val cache = PlantsCache(settings, plants)
        val viewModel = PlantUsersViewModel(UserPermissionsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo)), plantClient), cache, UserPermissionResolver(), plants, DataSources(plantClient))

        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.users.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val users = viewModel.users.value.orEmpty().associateBy { it.emailAddress }
        assertEquals(setOf("owner@example.com", "viewer@example.com"), users.keys)
        assertEquals(false, users.getValue("owner@example.com").canUpdate)
        assertEquals(true, users.getValue("viewer@example.com").canDelete)
    }
}
