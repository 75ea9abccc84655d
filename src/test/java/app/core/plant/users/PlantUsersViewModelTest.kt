/*
 * Tests PlantUsersViewModel, which lists the users of whatever plant PlantsCache has selected and
 * can remove them. Every repository talks to one stub server through the same signed-in owner
 * client. A test selects plant 1 with its permissions expanded, then drives the main looper until
 * the view model has published its list. From there it asserts on the list and, after a delete, on
 * the stub server's stored data.
 */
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
import common.repository.signedInApi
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

    private val client = signedInClient(server, "owner@example.com", "owner-secret")
    private val plantClient = PlantClient(client)
    private val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), plantClient)
    private val settings = AppSettings(RuntimeEnvironment.getApplication(), answering(ConfigInterface::class.java, "getDefaultPlantId" to ""))
    private val cache = PlantsCache(settings, plants)
    /**
     * The permissions repository gets its own UserRepository and sign-in, but it shares
     * plantClient with the plants repository.
     */
    private val permissions = UserPermissionsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), plantClient)
    private val viewModel = PlantUsersViewModel(permissions, cache, UserPermissionResolver(), plants, DataSources(plantClient))

    /**
     * Robolectric's main looper runs posted work only when it is idled, so each round drains it
     * before checking again. On timeout the method returns quietly and the assertions that follow
     * fail instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theSelectedPlantsUsersAreListedAndOnlyNonOwnersCanBeEdited() {
        // Loads plant 1 with PLANT_PERMISSIONS before selecting it. Selecting it is what starts
        // the view model loading users. If the fetch fails, dataOrNull passes null to selectPlant.
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        idleUntil { !viewModel.users.value.isNullOrEmpty() }

        val users = viewModel.users.value.orEmpty().associateBy { it.emailAddress }
        assertEquals(setOf("owner@example.com", "viewer@example.com"), users.keys)
        // The owner row cannot be edited, while the viewer row below can be deleted.
        assertEquals(false, users.getValue("owner@example.com").canUpdate)
        assertEquals(true, users.getValue("viewer@example.com").canDelete)
    }

    /** Removing the viewer from plant 1 takes away its access on the backend; the list then shows the owner only. */
    @Test
    fun aRemovedUserLeavesThePlant() {
        cache.selectPlant(runBlocking { plants.getPlantDetails(1, setOf(PlantExpansion.PLANT_PERMISSIONS)).dataOrNull })
        // Waits for both users, so the delete below finds the viewer in the full list.
        idleUntil { viewModel.users.value.orEmpty().size == 2 }

        // The !! depends on the wait above having filled the list, and throws if it timed out.
        viewModel.deleteUser(viewModel.users.value!!.single { it.emailAddress == "viewer@example.com" })
        idleUntil { viewModel.users.value.orEmpty().size == 1 }

        assertEquals(listOf("owner@example.com"), viewModel.users.value.orEmpty().map { it.emailAddress })
        // Reads the stub server's own data, so the removal is shown to have reached the backend
        // and not only the displayed list.
        assertEquals(emptyList<Any>(), server.data.plant(1)!!.users)
    }
}
