/*
 * Signs in as the owner before each test. It builds PlantsRepository and UserPermissionsRepository
 * on one UserRepository and PlantClient. The tests page through plants two at a time and filter
 * them by name. They create a plant with a half-hour chart preference, rename it and read it back.
 * They share plant 3 with the installer as ADMIN, and expect an unknown plant id to fail.
 */
package common.repository

import com.quatefen.solarapp.android.Config
import common.api.response.ApiResponse
import common.date.DateTime
import common.model.address.Address
import common.model.plant.ChartPreference
import common.model.plant.request.CreatePlantRequest
import common.model.plant.request.UpdatePlantRequest
import common.restApi.plant.PlantExpansion
import common.restApi.plant.PlantFilter
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import common.userPermissions.UserPermissionsRepository
import common.userPermissions.model.UserRole
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** The plant jobs through PlantsRepository and UserPermissionsRepository, wired as NetworkModule wires it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class PlantsRepositoryTest {

    private val server = StubServer()
    private lateinit var repository: PlantsRepository
    private lateinit var permissions: UserPermissionsRepository

    @Before
    fun startServer() {
        server.start()
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        val userRepository = UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret"))
        repository = PlantsRepository(userRepository, PlantClient(client))
        permissions = UserPermissionsRepository(userRepository, PlantClient(client))
    }

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun plantsArePagedAndFiltered() = runBlocking {
        // With a page size of 2, the first page holds two plants and reports that another page
        // follows.
        val firstPage = repository.getPlants(pageSize = 2, expansion = emptySet())
        assertEquals(2, firstPage.data.size)
        assertTrue(firstPage.hasNextPage)

        // Passing the first page continues from it. The result holds the plants of both pages,
        // three in all, with no further page.
        val bothPages = repository.getPlants(firstPage, pageSize = 2, expansion = emptySet())
        // Both lists are sorted because the order of the plants is not part of the check.
        assertEquals(listOf("Home Freiburg", "Barn Alpha", "Zurich Office").sorted(), bothPages.data.map { it.name }.sorted())
        assertEquals(false, bothPages.hasNextPage)

        // The filter is applied on its own, without a page size, and matches one plant.
        val filtered = repository.getPlants(siteFilter = listOf(PlantFilter.NameContains("Barn")), expansion = emptySet())
        assertEquals(listOf("Barn Alpha"), filtered.data.map { it.name })
    }

    @Test
    fun aNewPlantKeepsItsChartPreferenceAndCanBeRenamed() = runBlocking {
        val created = repository.createPlantWithMetadata(
            CreatePlantRequest(
                name = "Garage",
                installationDate = DateTime.now(),
                installedCapacity = 9.8,
                address = Address(city = "Basel", country = "CH"),
                timezone = "Europe/Zurich",
                chartPreference = ChartPreference.HALF_HOUR,
            ),
            currentUserId = 1,
        )
        val plant = (created as ApiResponse.Success).data
        // The chart preference sent at creation comes back on the created plant.
        assertEquals(ChartPreference.HALF_HOUR, plant.chartPreference?.preference)

        // The update takes the plant id as an Int, while getPlantDetails below takes it as a Long.
        val renamed = repository.updatePlantWithMetadata(plant.id.toInt(), UpdatePlantRequest(name = "Carport", timezone = "Europe/Zurich"))
        assertEquals("Carport", (renamed as ApiResponse.Success).data.name)

        val stored = repository.getPlantDetails(plant.id.toLong(), setOf(PlantExpansion.CUSTOM_PROPERTIES))
        assertEquals("Carport", (stored as ApiResponse.Success).data.name)
        // The re-read plant keeps the address set at creation after the rename.
        assertEquals("Basel", stored.data.address.city)
    }

    @Test
    fun sharingGivesTheInvitedUserTheChosenRole() = runBlocking {
        // The plant id is passed as the string "3"; the result lists the plant's users and their
        // roles.
        val users = permissions.changeUserPermissions("3", "installer@example.com", UserRole.ADMIN)

        val installer = (users as ApiResponse.Success).data.single { it.emailAddress == "installer@example.com" }
        assertEquals(UserRole.ADMIN, installer.role)
    }

    @Test
    fun anUnknownPlantIsAPlainFailure() = runBlocking {
        // Id 999 names no plant in the server's data.
        val response = repository.getPlantDetails(999, emptySet())

        assertTrue(response is ApiResponse.Failure)
    }
}
