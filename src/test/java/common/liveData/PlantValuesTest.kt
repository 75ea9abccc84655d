/*
 * Starts a StubServer and rebuilds device 1 of plant 1 with five components and no series. It then
 * signs in as the owner and loads plant 1 with its custom properties, all before each test. Each
 * test adds points to the server's data and reads them back through a repository. One test checks
 * the live power balance from LiveDataRepository; the other checks today's summed yields from
 * NetworkRepository.getPeriodData. The expected numbers follow from the added points, as traced at
 * each assertion.
 */
package common.liveData

import com.quatefen.solarapp.android.Config
import common.api.response.ApiResponse
import common.model.Plant
import common.model.aggregated.Period
import common.repository.DataSources
import common.repository.NetworkRepository
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.repository.signedInApi
import common.repository.signedInClient
import common.restApi.RestHttpClient
import common.restApi.data.client.DataClient
import common.restApi.plant.PlantExpansion
import common.restApi.plant.client.PlantClient
import common.restApi.user.client.UserClient
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Component
import stubs.StubServer

/**
 * Live values (LiveDataRepository) and the home screen's period values (NetworkRepository), wired as NetworkModule
 * wires them, against the stand-in backend. Plant 1's device 1 gets meter components named as the time series are.
 */
@RunWith(RobolectricTestRunner::class)
class PlantValuesTest {

    private val server = StubServer()
    private lateinit var client: RestHttpClient
    private lateinit var plant: Plant

    /**
     * Every point goes to device 1. Each change to server.data in this class is made inside
     * synchronized(server.data).
     */
    private fun add(component: String, dataType: String, at: LocalDateTime, value: Double) =
        synchronized(server.data) { server.data.addPoint(1, component, dataType, at, value) }

    @Before
    fun startServer() = runBlocking {
        server.start()
        synchronized(server.data) {
            // The !! makes setup fail at once if the server's data has no device 1.
            val device = server.data.device(1)!!
            // Clearing the components and removing device 1's series leaves only the points each
            // test adds.
            device.components.clear()
            server.data.series.removeAll { it.deviceId == 1L }
            // Component ids run from 100 to 104 in list order, and each uid is passed in both the
            // third and the fifth position.
            listOf("INVERTER" to "inverter", "BATTERY" to "battery", "METER" to "meter::pv_consumption",
                "METER" to "meter::battery_consumption", "METER" to "meter::grid_consumption")
                .forEachIndexed { i, (type, uid) -> device.components += Component(100L + i, type, uid, null, uid) }
        }
        client = signedInClient(server, "owner@example.com", "owner-secret")
        val plants = PlantsRepository(UserRepository(UserClient(client, Config.urlApiUserInfo), signedInApi(server, "owner@example.com", "owner-secret")), PlantClient(client))
        // A failure response makes this cast throw, so every test stops in setup rather than
        // running without a plant.
        plant = (plants.getPlantDetails(1, setOf(PlantExpansion.CUSTOM_PROPERTIES)) as ApiResponse.Success).data
    }

    @After
    fun stopServer() {
        // The solarapp.serverUrl system property is cleared so it is not left set for the tests
        // that run later.
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    @Test
    fun liveValuesBalanceTheLatestPointsWithoutKsem() = runBlocking {
        // The instant is a whole minute, one minute after the current UTC minute. The last
        // assertion expects the live timestamp to equal it in epoch milliseconds.
        val at = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES).plusMinutes(1)
        add("inverter", "ac_active_power", at, 5000.0)
        add("meter::pv_consumption", "ac_active_power", at, 3000.0)
        add("meter::battery_consumption", "ac_active_power", at, 500.0)
        add("meter::grid_consumption", "ac_active_power", at, 200.0)
        add("battery", "dc_power_in", at, 800.0)
        add("battery", "state_of_charge", at, 60.0)

        val live = LiveDataRepository(DataSources(PlantClient(client)), DataClient(client)).getLiveData(plant)!!

        // feed-in = 5000 - 3000 PV - 500 battery; self-consumption = 3000 PV - 800 charged into the battery
        assertEquals(1500.0, live.generation.feedInPercentage.value, 1e-9)
        // 3700 = 1500 feed-in + 2200 self-consumption (3000 PV − 800 charged).
        assertEquals(3700.0, live.generation.total, 1e-9)
        // 3700 = 3000 PV + 500 battery + 200 grid meter power.
        assertEquals(3700.0, live.consumption.total, 1e-9)
        // The battery's dc_power_in of 800 and state of charge of 60 come back as whole numbers.
        assertEquals(listOf(800 to 60), live.stateOfCharge.batteries.map { it.batteryPower to it.batteryStateOfCharge })
        assertEquals(at.toInstant(ZoneOffset.UTC).toEpochMilli(), live.dateTime!!.timestamp)
    }

    @Test
    fun todaysHomeValuesSumTheDaysYields() = runBlocking {
        // Today is taken in the default zone, and the points at 10:00 and 12:00 fall inside it.
        // Each yield therefore counts twice in the day's sums.
        val today = LocalDate.now()
        for (hour in listOf(10, 12)) {
            val at = LocalDateTime.of(today, LocalTime.of(hour, 0))
            add("inverter", "ac_hourly_yield", at, 2500.0)
            add("meter::pv_consumption", "ac_hourly_yield", at, 1000.0)
            add("meter::battery_consumption", "ac_hourly_yield", at, 250.0)
            add("meter::grid_consumption", "ac_hourly_yield", at, 350.0)
            add("battery", "dc_hourly_yield_in", at, 400.0)
        }

        val data = NetworkRepository(DataClient(client), DataSources(PlantClient(client))).getPeriodData(plant, Period.Today)!!

        assertEquals(2500.0, data.feedInEnergyData.value, 1e-9) // 5000 - 2000 PV - 500 battery
        assertEquals(2800.0, data.selfConsumptionData.value, 1e-9) // 2000 PV + 800 charged
        // 5300 = 2500 feed-in + 2800 self-consumption.
        assertEquals(5300.0, data.homeGeneration.value, 1e-9)
        // Each meter's two hourly yields are summed: 2 × 1000, 2 × 250 and 2 × 350.
        assertEquals(listOf(2000.0, 500.0, 700.0), with(data.homeConsumption) { listOf(pv, battery, grid) })
        // 3200 = 2000 + 500 + 700 consumed; 2500 / 3200 is 78.125 per cent, expected as 78.
        assertEquals(78, data.infoValues.autarky) // (2000 + 500) / 3200
    }
}
