/*
 * Each test starts a StubServer, builds both repositories on one signed-in RestHttpClient, and
 * compares their totals with sums taken directly from the server's stored series. The stored
 * helper computes those sums over the same window the app sends, so expected and actual values
 * cover identical time ranges. The server is stopped and the URL property cleared after each test.
 */
package common.repository

import common.model.history.HistoryQuery
import common.restApi.data.client.DataClient
import common.restApi.device.client.DeviceClient
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/** Yield and home details through YieldRepository and DetailsRepository, wired as NetworkModule wires them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class YieldRepositoryTest {

    private val server = StubServer()
    /**
     * Built in startServer rather than at declaration because the client needs the running
     * server's base URL.
     */
    private lateinit var yields: YieldRepository
    private lateinit var details: DetailsRepository

    @Before
    fun startServer() {
        server.start()
        val client = signedInClient(server, "owner@example.com", "owner-secret")
        yields = YieldRepository(dataClient = DataClient(client), deviceClient = DeviceClient(client))
        details = DetailsRepository(DataClient(client), DeviceClient(client))
    }

    @After
    fun stopServer() {
        System.clearProperty("solarapp.serverUrl")
        server.stop()
    }

    /** The stored points of [componentType] and [dataType] in the window the app sends for [query]. */
    private fun stored(devices: Set<Long>, dataType: String, query: HistoryQuery, componentType: String = "inverter"): Double {
        // Formats a query bound with the pattern used on the wire and parses it back, so the bound
        // is cut to whole seconds like the keys of the stored points.
        fun wire(t: common.date.DateTime) = LocalDateTime.parse(t.formattedDateTime("yyyy-MM-dd'T'HH:mm:ss"))
        // subMap takes the start key inclusively and the end key exclusively, so a point stamped
        // exactly at the window end is not counted.
        return synchronized(server.data) {
            server.data.series.filter { it.deviceId in devices && it.componentType == componentType && it.dataType == dataType }
                .sumOf { it.points.subMap(wire(query.startDateTime), wire(query.endDateTime)).values.sum() }
        }
    }

    @Test
    fun inverterYieldOfDayWeekMonthAndYear() = runBlocking {
        val now = korlibs.time.DateTime.nowLocal()
        for (query in listOf(HistoryQuery.today, HistoryQuery.weekFromNow, HistoryQuery.getMonth(now), HistoryQuery.thisYear)) {
            // For each of day, week, month and year the repository must match the stored sum
            // within 1e-6; the !! fails the test on a null result.
            assertEquals(stored(setOf(1), "ac_hourly_yield", query), yields.getInverterYield(1, "inverter::1", query)!!, 1e-6)
        }
    }

    @Test
    fun noSeriesIsNullButAnEmptySeriesIsZero() = runBlocking {
        // The test expects null for device 2 and 0.0 for device 1 in the year 2000, when there are
        // no stored points for it in that window.
        assertNull(yields.getInverterYield(2, "inverter::1", HistoryQuery.today))
        assertEquals(0.0, yields.getInverterYield(1, "inverter::1", HistoryQuery.getYear(2000))!!, 0.0)
    }

    @Test
    fun yearlyYieldAddsEveryDevice() = runBlocking {
        val year = korlibs.time.DateTime.nowLocal().yearInt
        // The app asks every component the devices list for its hourly yield, so the consumption meters count too.
        val expected = listOf("inverter", "meter::pv_consumption", "meter::grid_consumption", "meter::battery_consumption")
            .sumOf { stored(setOf(1, 3), "ac_hourly_yield", HistoryQuery.getYear(year), it) }
        // Expected is the whole-year sum over devices 1 and 3 across all four components.
        assertEquals(expected, yields.getYearlyYield(year)!!, 1e-6)
    }

    @Test
    fun homeDetailsSumTheInverters() = runBlocking {
        val home = details.getDetails()!!

        // All three devices, since the home totals cover every plant.
        val all = setOf(1L, 2L, 3L)
        assertEquals(3, home.installedPlants)
        assertEquals(30000.0, home.installedPower, 0.0)
        // Current power is the sum of each inverter series' newest point, lastEntry being the
        // entry with the highest timestamp key.
        val latest = synchronized(server.data) {
            server.data.series.filter { it.componentType == "inverter" && it.dataType == "ac_active_power" }.sumOf { it.points.lastEntry().value }
        }
        assertEquals(latest, home.currentPower, 1e-6)
        // Daily, yearly and overall yields are expected to equal the stored active-power sums for
        // the matching windows, not the hourly-yield series.
        assertEquals(stored(all, "ac_active_power", HistoryQuery.today), home.dailyYield, 1e-6)
        assertEquals(stored(all, "ac_active_power", HistoryQuery.thisYear), home.yearlyYield, 1e-6)
        assertEquals(stored(all, "ac_active_power", HistoryQuery.getOverall()), home.overallYield, 1e-6)
    }
}
