// Stand-in backend for tests and local runs: the in-memory data the stub server answers from,
// and its seed (users, plants, devices with components, time series, errors, shop codes).
package stubs

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.TreeMap
import java.util.UUID
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlinx.serialization.json.JsonObject

class User(
    val id: Long,
    var email: String,
    var password: String,
    var firstName: String,
    var lastName: String,
    /** "OWNER" or "INSTALLER"; sent as the permission {name:"role", value:role}. */
    var role: String,
    var locale: String = "de-DE",
    var timezone: String = "Europe/Berlin",
    var street: String = "Hauptstr. 1",
    var postCode: String = "79098",
    var city: String = "Freiburg",
    var country: String = "DE",
    var phoneNumber: String? = null,
    var company: String? = null,
    val terminalId: UUID = UUID.nameUUIDFromBytes("terminal-$id".toByteArray()),
    /** The answer of GET user-service/users/{id}/parako/password. */
    var serviceCode: String = "${100000 + id * 4711}",
    var plentiCoins: Int = 0,
) {
    val ssoId: String get() = UUID.nameUUIDFromBytes("sso-$id".toByteArray()).toString()
}

class PlantUser(val userId: Long, var isAdmin: Boolean, var isViewer: Boolean)

class Property(val id: Long, var key: String, var value: String)

class Plant(
    val id: Long,
    var name: String,
    var ownerId: Long,
    var installationDate: OffsetDateTime,
    var street: String? = null,
    var streetNumber: String? = null,
    var postCode: String? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var description: String? = null,
    var currency: String? = "EUR",
    var feedInCompensation: Double? = null,
    var purchaseCompensation: Double? = null,
    var installationType: String? = "ROOFTOP",
    /** In W (the app divides by 1000). */
    var installedCapacity: Double? = null,
    var timezone: String? = "Europe/Berlin",
    var azimuth: Double? = null,
    var inclination: Double? = null,
    var serviceContactId: Long? = null,
    var isPublic: Boolean = false,
    val users: MutableList<PlantUser> = ArrayList(),
    val properties: MutableList<Property> = ArrayList(),
    var image: ByteArray? = null,
    var imageType: String? = null,
)

class Credential(val id: Long, var machineId: String?, var serialNumber: String?, var type: String, var uniqueIdentifier: String)

class Component(
    val id: Long,
    var type: String,
    var name: String,
    var serialNumber: String?,
    var uniqueIdentifier: String,
    var level: Int = 0,
    var path: String = "",
    var parentId: Long? = null,
    var manufacturer: String? = "Quatefen",
    var model: String? = null,
    var firmware: String? = null,
    var capacity: Double? = null,
    var status: String = "ACTIVE",
    var installationDate: OffsetDateTime? = null,
    val properties: MutableList<Property> = ArrayList(),
)

class Device(
    val id: Long,
    var name: String,
    var status: String,
    var plantId: Long?,
    var creatorId: Long,
    var timezone: String? = "Europe/Berlin",
    var deviceType: String? = "QUATEFEN",
    var lastContact: OffsetDateTime? = null,
    val credentials: MutableList<Credential> = ArrayList(),
    val properties: MutableList<Property> = ArrayList(),
    val components: MutableList<Component> = ArrayList(),
)

/** One stored time series: (device, component type wire name, index, data type wire name) -> points. */
class Series(
    val deviceId: Long,
    val componentType: String,
    val componentIndex: Int?,
    val dataType: String,
    val points: TreeMap<LocalDateTime, Double> = TreeMap(),
)

class DeviceError(
    val id: Long,
    val deviceId: Long,
    val plantId: Long,
    val serialNumber: String?,
    val errorCode: Long,
    val errorClass: String,
    val timestamp: OffsetDateTime,
)

class NotificationRule(val id: String, val plantId: Long, var body: JsonObject)

class OptionCodeRecord(
    val serialNumber: String,
    val code: String,
    val type: String,
    val typeName: String,
    val smartFunctionNumber: Long,
    val createdAt: LocalDate,
)

/** Everything the stub knows. Tests may read and change it directly (under synchronized(data)). */
class StubData {
    val users = ArrayList<User>()
    val plants = ArrayList<Plant>()
    val devices = ArrayList<Device>()
    val series = ArrayList<Series>()
    val deviceErrors = ArrayList<DeviceError>()
    val notificationRules = ArrayList<NotificationRule>()
    /** PlentiCard codes and the coins each is worth; a code works once ([usedPlentiCodes]). */
    val plentiCodes = LinkedHashMap<String, Int>()
    val usedPlentiCodes = HashSet<String>()
    val optionCodes = ArrayList<OptionCodeRecord>()
    /** The e-mails the server sent: the address and the kind ("activation" or a reset template). */
    val sentMails = ArrayList<Pair<String, String>>()

    private var nextId = 1000L

    /** A new id for any entity (ids of created entities start at 1000). */
    fun newId(): Long = nextId++

    fun user(id: Long): User? = users.firstOrNull { it.id == id }
    fun plant(id: Long): Plant? = plants.firstOrNull { it.id == id }
    fun device(id: Long): Device? = devices.firstOrNull { it.id == id }

    /** Adds a point (UTC) to the series, creating it when needed. */
    fun addPoint(deviceId: Long, componentType: String, dataType: String, at: LocalDateTime, value: Double, componentIndex: Int? = null) {
        val s = series.firstOrNull {
            it.deviceId == deviceId && it.componentType == componentType && it.dataType == dataType && it.componentIndex == componentIndex
        } ?: Series(deviceId, componentType, componentIndex, dataType).also { series += it }
        s.points[at] = value
    }

    companion object {
        const val OWNER_EMAIL = "owner@example.com"
        const val OWNER_PASSWORD = "owner-secret"
        const val INSTALLER_EMAIL = "installer@example.com"
        const val INSTALLER_PASSWORD = "installer-secret"
        const val VIEWER_EMAIL = "viewer@example.com"
        const val VIEWER_PASSWORD = "viewer-secret"

        /**
         * Users 1 (owner), 2 (installer), 3 (viewer, no plants); plants 1..3 owned by user 1 (plant 1 and 2
         * serviced by user 2, plant 1 shared with user 3 as viewer); devices 1..3 (device 1 and 2 on plant 1,
         * device 3 on plant 2) and device 4 (no plant, NEW, created by user 2); time series for the
         * last 48 hours at 5-minute steps (dividing every interval the app asks for) for devices 1 and 3 (inverter, home consumption split into PV/grid/battery
         * consumption meters, feed-in, state of charge; hourly yield per full hour); device errors on plant 1; shop codes.
         */
        fun seed(now: LocalDateTime = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES)): StubData {
            val d = StubData()
            d.users += User(1, OWNER_EMAIL, OWNER_PASSWORD, "Olga", "Owner", "OWNER", plentiCoins = 20)
            d.users += User(2, INSTALLER_EMAIL, INSTALLER_PASSWORD, "Ingo", "Installer", "INSTALLER",
                company = "Solar Install GmbH", phoneNumber = "+49 761 123456", plentiCoins = 100)
            d.users += User(3, VIEWER_EMAIL, VIEWER_PASSWORD, "Vera", "Viewer", "OWNER", city = "Basel", country = "CH")

            fun date(s: String) = OffsetDateTime.parse(s)
            d.plants += Plant(1, "Home Freiburg", 1, date("2019-04-15T10:00:00Z"), "Hauptstr.", "1", "79098", "Freiburg",
                "Baden-Württemberg", "DE", 47.995, 7.85, "Roof facing south", "EUR", 0.082, 0.32, "ROOFTOP", 9800.0,
                azimuth = 180.0, inclination = 30.0, serviceContactId = 2,
                users = mutableListOf(PlantUser(3, isAdmin = false, isViewer = true)),
                properties = mutableListOf(Property(1, "meterNumber", "DE-0001")),
                image = TINY_PNG, imageType = "image/png")
            d.plants += Plant(2, "Barn Alpha", 1, date("2021-08-01T08:00:00Z"), "Feldweg", "7", "79111", "Freiburg",
                "Baden-Württemberg", "DE", 47.98, 7.80, null, "EUR", 0.069, 0.30, "OTHER", 25000.0, serviceContactId = 2)
            d.plants += Plant(3, "Zurich Office", 1, date("2016-02-20T09:30:00Z"), "Bahnhofstr.", "10", "8001", "Zürich",
                null, "CH", 47.37, 8.54, null, "CHF", 0.10, 0.25, "FREEFIELD", 5400.0)

            fun inverterDevice(id: Long, name: String, plantId: Long?, serial: String, status: String, creator: Long, battery: Boolean) =
                Device(id, name, status, plantId, creator, lastContact = now.minusMinutes(id * 5).atOffset(ZoneOffset.UTC)).apply {
                    credentials += Credential(id, "machine-$id", serial, "QUATEFEN", "quatefen-$serial")
                    properties += Property(id, "articleNumber", "1050${id}0")
                    // As the app reads them: the type (PLENTICORE plus 10) and "<article number> <serial number>"
                    properties += Property(id + 200, "powerId", "10033")
                    properties += Property(id + 300, "quatefenDeviceId", "1050${id}0 $serial")
                    if (battery) properties += Property(id + 100, "isBatterySupported", "true")
                    val inverterId = id * 10
                    components += Component(inverterId, "INVERTER", "Inverter", serial, "inverter::1", 0, "/$inverterId",
                        model = "PLENTICORE plus 10", firmware = "01.26.09454", capacity = 10000.0,
                        installationDate = date("2019-04-15T10:00:00Z"))
                    if (battery) components += Component(inverterId + 1, "BATTERY", "Battery", "B$serial", "battery::1", 1,
                        "/$inverterId/${inverterId + 1}", parentId = inverterId, model = "BYD HVS 7.7", capacity = 7700.0)
                    components += Component(inverterId + 2, "METER", "Energy meter", "M$serial", "meter-$serial", 1,
                        "/$inverterId/${inverterId + 2}", parentId = inverterId, model = "KSEM")
                    // The inverter's consumption meters, named as the app finds them (uniqueIdentifier suffix).
                    listOf("pv", "grid", "battery").forEachIndexed { i, source ->
                        components += Component(inverterId + 3 + i, "METER", "Consumption from $source", null, "meter::${source}_consumption",
                            1, "/$inverterId/${inverterId + 3 + i}", parentId = inverterId)
                    }
                }
            d.devices += inverterDevice(1, "Plenticore Home", 1, "90123ABC001", "ACTIVE", 1, battery = true)
            d.devices += inverterDevice(2, "Piko Garage", 1, "90123ABC002", "INACTIVE", 1, battery = false)
            d.devices += inverterDevice(3, "Plenticore Barn", 2, "90123ABC003", "ACTIVE", 2, battery = true)
            d.devices += inverterDevice(4, "Spare inverter", null, "90123ABC004", "NEW", 2, battery = false)

            // 48 hours of 5-minute values: a daylight sine for PV power, consumption, feed-in, state of charge.
            var t = now.minusHours(48).truncatedTo(ChronoUnit.HOURS)
            while (!t.isAfter(now)) {
                val hour = t.hour + t.minute / 60.0
                val sun = max(0.0, sin((hour - 6) / 14 * PI))
                for ((deviceId, peak) in listOf(1L to 8000.0, 3L to 20000.0)) {
                    val pv = Math.round(peak * sun * 10) / 10.0
                    val home = 400.0 + 300 * sin(hour / 24 * 2 * PI).let { it * it }
                    d.addPoint(deviceId, "inverter", "ac_active_power", t, pv)
                    d.addPoint(deviceId, "inverter", "dc_power", t, Math.round(pv * 1.03 * 10) / 10.0)
                    d.addPoint(deviceId, "meter::home_consumption", "ac_active_power", t, home)
                    d.addPoint(deviceId, "meter::grid_feedin", "ac_active_power", t, max(0.0, pv - home))
                    // Home consumption split by source: PV first, the rest from the grid; the battery gives none.
                    d.addPoint(deviceId, "meter::pv_consumption", "ac_active_power", t, min(pv, home))
                    d.addPoint(deviceId, "meter::grid_consumption", "ac_active_power", t, max(0.0, home - pv))
                    d.addPoint(deviceId, "meter::battery_consumption", "ac_active_power", t, 0.0)
                    d.addPoint(deviceId, "battery", "state_of_charge", t, 20.0 + 75 * sun)
                }
                t = t.plusMinutes(5)
            }
            // Hourly yield (Wh) of each inverter and consumption meter from its power: every 5-minute value counts a twelfth of an hour.
            val hourly = setOf("inverter", "meter::pv_consumption", "meter::grid_consumption", "meter::battery_consumption")
            for (s in d.series.filter { it.componentType in hourly && it.dataType == "ac_active_power" }) {
                s.points.entries.groupBy({ it.key.truncatedTo(ChronoUnit.HOURS) }, { it.value / 12 })
                    .forEach { (hour, parts) -> d.addPoint(s.deviceId, s.componentType, "ac_hourly_yield", hour, parts.sum()) }
            }

            d.deviceErrors += listOf(
                DeviceError(1, 1, 1, "90123ABC001", 3150, "INVERTER_GRID_FAULT", now.minusHours(30).atOffset(ZoneOffset.UTC)),
                DeviceError(2, 1, 1, "90123ABC001", 5014, "BATTERY_COMMUNICATION_FAULT", now.minusHours(5).atOffset(ZoneOffset.UTC)),
                DeviceError(3, 2, 1, "90123ABC002", 6010, "INVERTER_FAN_FAULT", now.minusHours(1).atOffset(ZoneOffset.UTC)),
                DeviceError(4, 3, 2, "90123ABC003", 3001, "INVERTER_INSULATION_ERROR", now.minusDays(3).atOffset(ZoneOffset.UTC)),
            )

            for (i in 1..5) d.plentiCodes["PLENTI-000$i"] = 10 * i
            d.optionCodes += OptionCodeRecord("90123ABC001", "BAT-7F3A", "battery", "Battery activation", 1, now.toLocalDate().minusDays(40))
            d.optionCodes += OptionCodeRecord("90123ABC001", "BKP-19C2", "backup", "Backup power", 2, now.toLocalDate().minusDays(10))
            d.optionCodes += OptionCodeRecord("90123ABC003", "PWR-0042", "power", "Power upgrade", 3, now.toLocalDate().minusDays(20))
            return d
        }

        /** A 1x1 transparent PNG: the seeded image of plant 1. */
        val TINY_PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
        )
    }
}
