// Stand-in backend for tests and local runs: the plant endpoints of the REST portal API
// (PlantClient, DeviceClient.assignToPlant): list, get, create, update, sharing, custom
// properties, images and device assignment.
package stubs

import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

enum class PlantRole { OWNER, ADMIN, VIEWER }

val OWNER_PERMISSIONS = listOf(
    "Site.Create", "Site.Update", "Site.DataSource.Create", "Device.Update", "Device.Delete", "Site.ManageSharing",
    "Site.Owner.ManageSharing", "Site.AlertMessage.Create", "Site.AlertMessage.View", "Site.AlertMessage.Update",
    "Site.AlertMessage.Delete",
)

fun StubData.role(plant: Plant, userId: Long): PlantRole? = when {
    plant.ownerId == userId -> PlantRole.OWNER
    plant.serviceContactId == userId || plant.users.any { it.userId == userId && it.isAdmin } -> PlantRole.ADMIN
    plant.users.any { it.userId == userId } -> PlantRole.VIEWER
    else -> null
}

fun permissionsOf(role: PlantRole?): List<String> = when (role) {
    PlantRole.OWNER -> OWNER_PERMISSIONS
    PlantRole.ADMIN -> OWNER_PERMISSIONS - "Site.Owner.ManageSharing"
    PlantRole.VIEWER -> listOf("Site.AlertMessage.View")
    null -> emptyList()
}

/** The plant if the caller may see it (404 otherwise) and, with [write], change it (403 otherwise). */
fun StubData.plantFor(call: Call, id: Long, write: Boolean = false): Plant {
    val plant = plant(id)?.takeIf { role(it, call.user()) != null } ?: throw HttpFail(404, "Plant $id not found")
    if (write && role(plant, call.user()) == PlantRole.VIEWER) throw HttpFail(403, "Plant $id is only shared for viewing")
    return plant
}

/** Expansion names as sent: wire names ("customProperties") or enum names ("CUSTOM_PROPERTIES"). */
fun expansions(call: Call): Set<String> =
    call.query["expand"].orEmpty().flatMap { splitList(it) }.map { it.replace("_", "").lowercase() }.toSet()

fun StubData.plantJson(call: Call, p: Plant, expand: Set<String>): JsonObject = buildJsonObject {
    val role = role(p, call.user())
    put("id", p.id)
    put("name", p.name)
    putJsonObject("address") {
        put("street", p.street); put("streetNumber", p.streetNumber); put("postCode", p.postCode)
        put("city", p.city); put("state", p.state); put("country", p.country)
        put("latitude", p.latitude); put("longitude", p.longitude)
    }
    put("description", p.description)
    put("imageUrl", if (p.image != null) "${call.baseUrl}/plants/${p.id}/images" else null)
    put("purchaseCompensation", p.purchaseCompensation)
    put("feedInCompensation", p.feedInCompensation)
    put("currency", p.currency)
    put("installationDate", p.installationDate.wire())
    put("installationType", p.installationType)
    put("installedCapacity", p.installedCapacity)
    put("timezone", p.timezone)
    put("azimuth", p.azimuth)
    put("inclination", p.inclination)
    put("isPublic", p.isPublic)
    put("deviceCount", devices.count { it.plantId == p.id })
    putJsonArray("devices") {
        // Devices come with their components: the app never asks for the components expansion but reads them.
        if ("devices" in expand) devices.filter { it.plantId == p.id }.forEach { add(deviceJson(it)) }
    }
    put("owner", if ("owner" in expand) user(p.ownerId)?.let { userPublicJson(it) } ?: JsonNull else JsonNull)
    put("serviceContactUser",
        if ("servicecontactuser" in expand) p.serviceContactId?.let(::user)?.let { userPublicJson(it) } ?: JsonNull else JsonNull)
    put("plantUsers", if ("plantusers" in expand) JsonArray(p.users.map { pu ->
        buildJsonObject {
            put("isAdmin", pu.isAdmin); put("isViewer", pu.isViewer); put("userId", pu.userId)
            put("user", user(pu.userId)?.let { userPublicJson(it) } ?: JsonNull)
        }
    }) else JsonNull)
    put("customProperties", if ("customproperties" in expand) JsonArray(p.properties.map { propertyJson(p, it, role) }) else JsonNull)
    put("plantPermissions", if ("plantpermissions" in expand) JsonArray(permissionsOf(role).map(::JsonPrimitive)) else JsonNull)
}

fun propertyJson(p: Plant, prop: Property, role: PlantRole?) = buildJsonObject {
    put("id", prop.id)
    put("key", prop.key)
    putJsonArray("plantPermissions") { permissionsOf(role).forEach { add(it) } }
    put("plantId", p.id)
    put("value", prop.value)
}

private fun StubData.plantFields(p: Plant): Map<String, Any?> {
    val owner = user(p.ownerId)
    return mapOf(
        "id" to p.id, "name" to p.name, "country" to p.country, "city" to p.city,
        "ownerFirstName" to owner?.firstName, "ownerLastName" to owner?.lastName, "ownerEmailAddress" to owner?.email,
        "deviceCount" to devices.count { it.plantId == p.id }, "feedInCompensation" to p.feedInCompensation,
        "purchaseCompensation" to p.purchaseCompensation, "installationDate" to p.installationDate,
        "installationType" to p.installationType, "installedCapacity" to p.installedCapacity, "isPublic" to p.isPublic,
    )
}

/**
 * Reads plant fields from a JSON body (flat or with an `address` object) or from multipart text
 * parts (SimpleClientPostMultipartForm sends "null" for null). Accepts the names of each
 * PlantCreateInput/PlantUpdateInput variant the app has (e.g. postCode/postalCode,
 * feedInCompensation/feedInTariff, installedCapacity/installedPowerKWp, both in W).
 */
private class PlantInput(private val values: Map<String, String?>) {
    fun has(vararg names: String) = names.any { it in values }
    fun text(vararg names: String): String? = names.firstNotNullOfOrNull { values[it] }?.takeIf { it != "null" }
    fun number(vararg names: String): Double? = text(*names)?.let {
        it.toDoubleOrNull() ?: throw HttpFail(400, "${names.first()} is not a number: '$it'")
    }

    companion object {
        fun of(call: Call): Pair<PlantInput, Part?> {
            if (call.contentType.startsWith("multipart/", true)) {
                val parts = multipart(call)
                return PlantInput(parts.filter { it.filename == null }.associate { it.name to it.text }) to
                    parts.firstOrNull { it.filename != null }
            }
            val json = call.json()
            val flat = HashMap<String, String?>()
            fun addAll(o: JsonObject) = o.forEach { (k, v) -> if (v is JsonPrimitive) flat[k] = if (v is JsonNull) null else v.content }
            (json["address"] as? JsonObject)?.let(::addAll)
            addAll(json)
            return PlantInput(flat) to null
        }
    }
}

private fun StubData.apply(p: Plant, input: PlantInput) {
    fun setText(vararg names: String, set: (String?) -> Unit) { if (input.has(*names)) set(input.text(*names)) }
    fun setNumber(vararg names: String, set: (Double?) -> Unit) { if (input.has(*names)) set(input.number(*names)) }
    setText("name") { p.name = it ?: throw HttpFail(400, "name must not be empty") }
    setText("description") { p.description = it }
    setText("street") { p.street = it }
    setText("streetNumber") { p.streetNumber = it }
    setText("postCode", "postalCode") { p.postCode = it }
    setText("city") { p.city = it }
    setText("state") { p.state = it }
    setText("country") { p.country = it }
    setText("currency") { p.currency = it }
    setText("timezone") { p.timezone = it }
    setText("installationType") { p.installationType = it }
    setText("installationDate") { p.installationDate = it?.let(::parseDateTime) ?: p.installationDate }
    setNumber("latitude") { p.latitude = it }
    setNumber("longitude") { p.longitude = it }
    setNumber("azimuth") { p.azimuth = it }
    setNumber("inclination") { p.inclination = it }
    setNumber("feedInCompensation", "feedInTariff") { p.feedInCompensation = it }
    setNumber("purchaseCompensation", "purchaseTariff") { p.purchaseCompensation = it }
    // The app sends installedPowerKWp in watts (PlantsRepository.updatePlant), like installedCapacity.
    setNumber("installedCapacity", "installedPowerKWp") { p.installedCapacity = it }
    setNumber("serviceTechnicianUserId", "serviceContactUserId") { id ->
        p.serviceContactId = id?.toLong()?.also { if (user(it) == null) throw HttpFail(404, "User $it not found") }
    }
}

fun plantRoutes(s: StubServer) {
    val data = s.data

    s.get("plants") { call ->
        val expand = expansions(call)
        val mine = data.plants.filter { data.role(it, call.user()) != null }
        page(call, mine, { data.plantFields(it) }, { data.plantJson(call, it, expand) })
    }

    s.get("plants/{id}") { call -> ok(data.plantJson(call, data.plantFor(call, call.longVar("id")), expansions(call))) }

    s.post("plants") { call ->
        val (input, file) = PlantInput.of(call)
        val caller = data.user(call.user())!!
        val ownerId = input.number("ownerId", "ownerUserId")?.toLong() ?: caller.id
        if (data.user(ownerId) == null) throw HttpFail(404, "User $ownerId not found")
        val name = input.text("name") ?: throw HttpFail(400, "name is required")
        val plant = Plant(data.newId(), name, ownerId, OffsetDateTime.now(ZoneOffset.UTC))
        if (caller.role == "INSTALLER" && ownerId != caller.id) plant.serviceContactId = caller.id
        data.apply(plant, input)
        file?.let { plant.image = it.bytes; plant.imageType = it.contentType ?: "image/jpeg" }
        data.plants += plant
        ok(data.plantJson(call, plant, setOf("owner", "servicecontactuser", "plantpermissions")))
    }

    s.put("plants/{id}") { call ->
        val plant = data.plantFor(call, call.longVar("id"), write = true)
        data.apply(plant, PlantInput.of(call).first)
        // With the custom properties: PlantsRepository.updatePlantWithMetadata reads the chart preference's id from them.
        ok(data.plantJson(call, plant, setOf("owner", "servicecontactuser", "plantpermissions", "customproperties")))
    }

    s.put("plants/{id}/manage-sharing") { call ->
        val plant = data.plantFor(call, call.longVar("id"), write = true)
        val body = call.json()
        val email = body.str("emailAddress") ?: throw HttpFail(400, "emailAddress is required")
        val target = data.users.firstOrNull { it.email.equals(email, true) } ?: throw HttpFail(404, "User $email not found")
        if (body.bool("isOwner") == true) {
            if (data.role(plant, call.user()) != PlantRole.OWNER) throw HttpFail(403, "Only the owner can hand the plant over")
            plant.users.removeAll { it.userId == target.id }
            plant.users += PlantUser(plant.ownerId, isAdmin = true, isViewer = false)
            plant.ownerId = target.id
        } else {
            val isAdmin = body.bool("isAdmin") == true
            val isViewer = body.bool("isViewer") == true
            plant.users.removeAll { it.userId == target.id }
            if (isAdmin || isViewer) plant.users += PlantUser(target.id, isAdmin, isViewer)
        }
        ok(data.plantJson(call, plant, setOf("owner", "plantusers", "servicecontactuser", "plantpermissions")))
    }

    s.post("plants/{id}/custom-properties") { call ->
        val plant = data.plantFor(call, call.longVar("id"), write = true)
        val body = call.json()
        val key = body.str("key") ?: throw HttpFail(400, "key is required")
        if (plant.properties.any { it.key == key }) throw HttpFail(409, "Custom property '$key' exists already")
        val prop = Property(data.newId(), key, body.str("value") ?: "")
        plant.properties += prop
        ok(propertyJson(plant, prop, data.role(plant, call.user())))
    }

    s.put("plants/{id}/custom-properties/{key}") { call ->
        val plant = data.plantFor(call, call.longVar("id"), write = true)
        val prop = plant.properties.firstOrNull { it.key == call.vars["key"] }
            ?: throw HttpFail(404, "Custom property '${call.vars["key"]}' not found")
        val body = call.json()
        body.str("key")?.let { prop.key = it }
        body.str("value")?.let { prop.value = it }
        ok(propertyJson(plant, prop, data.role(plant, call.user())))
    }

    fun image(call: Call): Reply {
        val plant = data.plantFor(call, call.longVar("id"))
        val bytes = plant.image ?: throw HttpFail(404, "Plant ${plant.id} has no image")
        return Reply.Bytes(200, bytes, plant.imageType ?: "application/octet-stream")
    }
    s.get("plants/{id}/images") { call -> image(call) }
    s.get("plants/{id}/images-preview") { call -> image(call) }

    s.post("plants/{id}/images") { call ->
        val plant = data.plantFor(call, call.longVar("id"), write = true)
        val file = multipart(call).firstOrNull { it.name == "file" } ?: throw HttpFail(400, "Part 'file' is missing")
        plant.image = file.bytes
        plant.imageType = file.contentType ?: "image/jpeg"
        ok(JsonPrimitive(true))
    }

    // ManagePlantDeviceInput{plantId, deviceType, deviceId: "<article number> <serial number>"}: the
    // device with that serial number moves to the plant; an unknown serial number registers a new device.
    s.put("plants/{plantId}/devices") { call ->
        val plant = data.plantFor(call, call.longVar("plantId"), write = true)
        val body = call.json()
        val deviceId = body.str("deviceId")?.trim() ?: throw HttpFail(400, "deviceId is required")
        val serial = deviceId.substringAfterLast(' ')
        val device = data.devices.firstOrNull { d -> d.credentials.any { it.serialNumber == serial } }
            ?: Device(data.newId(), deviceId, "NEW", null, call.user(), deviceType = body.str("deviceType")).also { d ->
                d.credentials += Credential(data.newId(), null, serial, body.str("deviceType") ?: "QUATEFEN", "quatefen-$serial")
                if (' ' in deviceId) d.properties += Property(data.newId(), "articleNumber", deviceId.substringBefore(' '))
                d.properties += Property(data.newId(), "quatefenDeviceId", deviceId)
                data.devices += d
            }
        device.plantId = plant.id
        ok(data.plantJson(call, plant, setOf("devices", "components", "owner", "plantpermissions")))
    }
}

