// Stand-in backend for tests and local runs: the device endpoints (DeviceClient): list with
// filters, get by id or serial number, create, update, delete.
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private val DEVICE_STATUSES = setOf("NEW", "ACTIVE", "INACTIVE", "UNKNOWN")
private val DEVICE_PERMISSIONS = listOf("Device.Update", "Device.Delete")

/** ComponentDTO; every key is written, since the app's DTO has nullable fields without defaults. [device]: its device, without components. */
fun componentJson(c: Component, all: List<Component>, device: JsonObject? = null): JsonObject = buildJsonObject {
    put("capacity", c.capacity)
    put("device", device ?: JsonNull)
    put("firmware", c.firmware)
    put("id", c.id)
    put("installationDate", c.installationDate?.wire())
    put("isUserCreated", false)
    put("isUserEdited", false)
    put("level", c.level)
    put("manufacturer", c.manufacturer)
    putJsonArray("componentCustomProperties") {
        c.properties.forEach { add(buildJsonObject { put("id", it.id); put("key", it.key); put("value", it.value) }) }
        // The capacity also as the custom property that the app reads (in kW)
        c.capacity?.let { add(buildJsonObject { put("id", c.id); put("key", "capacity"); put("value", (it / 1000).toString()) }) }
    }
    put("model", c.model)
    put("name", c.name)
    put("parentComponent", all.firstOrNull { it.id == c.parentId }?.let { componentJson(it, all, device) } ?: JsonNull)
    put("path", c.path)
    putJsonArray("componentPermissions") { DEVICE_PERMISSIONS.forEach { add(it) } }
    put("serialNumber", c.serialNumber)
    put("status", c.status)
    put("type", c.type)
    put("uniqueIdentifier", c.uniqueIdentifier)
    put("warrantyDate", JsonNull)
    putJsonArray("permissions") { DEVICE_PERMISSIONS.forEach { add(it) } }
}

/** DeviceDTO. */
fun StubData.deviceJson(d: Device, withComponents: Boolean = true): JsonObject = buildJsonObject {
    putJsonArray("deviceCredentials") {
        d.credentials.forEach { c ->
            add(buildJsonObject {
                put("id", c.id); put("machineId", c.machineId); put("serialNumber", c.serialNumber)
                put("type", c.type); put("uniqueIdentifier", c.uniqueIdentifier)
            })
        }
    }
    put("defaultPlant", d.plantId?.let(::plant)?.let { p -> buildJsonObject { put("id", p.id); put("name", p.name) } } ?: JsonNull)
    put("components", if (withComponents) deviceJson(d, false).let { owner -> JsonArray(d.components.map { componentJson(it, d.components, owner) }) } else JsonArray(emptyList()))
    put("id", d.id)
    putJsonArray("customProperties") {
        d.properties.forEach {
            add(buildJsonObject {
                put("id", it.id); put("key", it.key); put("devicePermissions", JsonArray(DEVICE_PERMISSIONS.map(::JsonPrimitive)))
                put("value", it.value)
            })
        }
    }
    put("name", d.name)
    putJsonArray("devicePermissions") { DEVICE_PERMISSIONS.forEach { add(it) } }
    put("status", d.status)
    put("rawDataQuery", null as String?)
    put("timezone", d.timezone)
    putJsonArray("permissions") { DEVICE_PERMISSIONS.forEach { add(it) } }
    put("deviceType", d.deviceType)
    put("lastContact", d.lastContact?.wire())
}

/** A device is visible to its creator and to everyone who sees its plant. */
fun StubData.canSee(d: Device, userId: Long) = d.creatorId == userId || d.plantId?.let(::plant)?.let { role(it, userId) } != null

private fun StubData.canWrite(d: Device, userId: Long) =
    d.creatorId == userId || d.plantId?.let(::plant)?.let { role(it, userId) }.let { it == PlantRole.OWNER || it == PlantRole.ADMIN }

private fun StubData.deviceFields(d: Device): Map<String, Any?> {
    val plant = d.plantId?.let(::plant)
    val owner = plant?.let { user(it.ownerId) }
    return mapOf(
        "id" to d.id, "name" to d.name, "status" to d.status, "timezone" to d.timezone, "lastContact" to d.lastContact,
        "rereadOffset" to null, "siteName" to plant?.name, "siteOwnerEmailAddress" to owner?.email,
        "siteOwnerFirstName" to owner?.firstName, "siteOwnerLastName" to owner?.lastName,
    )
}

/** Replaces [target] by the {key, value} objects of [list], keeping the ids of keys that stay. */
private fun StubData.setProperties(target: MutableList<Property>, list: JsonArray?) {
    if (list == null) return
    val old = target.associateBy { it.key }
    target.clear()
    list.map { it.jsonObject }.forEach { o ->
        val key = o.str("key") ?: throw HttpFail(400, "custom property without key")
        target += Property(old[key]?.id ?: newId(), key, o.str("value") ?: "")
    }
}

private fun StubData.addCredentials(d: Device, list: JsonArray?) {
    list?.map { it.jsonObject }?.forEach { o ->
        val serial = o.str("serialNumber")
        if (serial != null && devices.any { other -> other !== d && other.credentials.any { it.serialNumber == serial } }) {
            throw HttpFail(409, "A device with serial number $serial exists already")
        }
        if (d.credentials.none { it.serialNumber == serial && serial != null }) {
            d.credentials += Credential(newId(), o.str("machineId"), serial, o.str("type") ?: "QUATEFEN",
                o.str("_uniqueIdentifier") ?: o.str("uniqueIdentifier") ?: "quatefen-$serial")
        }
    }
}

fun deviceRoutes(s: StubServer) {
    val data = s.data

    s.get("devices") { call ->
        var list = data.devices.filter { data.canSee(it, call.user()) }
        val keys = call.query["customPropertiesFilterKeys"].orEmpty().flatMap(::splitList)
        val values = call.query["customPropertiesFilterValues"].orEmpty().flatMap(::splitList)
        if (keys.size != values.size) throw HttpFail(400, "customPropertiesFilterKeys and customPropertiesFilterValues differ in length")
        keys.zip(values).forEach { (k, v) -> list = list.filter { d -> d.properties.any { it.key == k && it.value == v } } }
        page(call, list, { data.deviceFields(it) }, { data.deviceJson(it) })
    }

    // {identifier}: the device id, or a serial number or unique identifier of its credentials
    s.get("devices/{identifier}") { call ->
        val ident = call.vars.getValue("identifier")
        val d = data.devices.firstOrNull { d ->
            d.id.toString() == ident || d.credentials.any { it.serialNumber == ident || it.uniqueIdentifier == ident }
        }?.takeIf { data.canSee(it, call.user()) } ?: throw HttpFail(404, "Device $ident not found")
        ok(data.deviceJson(d))
    }

    // DeviceCreateInput{credentialData?, credentialSettings?{quatefenSettings{machineId, serialNumber}},
    // customProperties, defaultPlantId?, name, timezone?}
    s.post("devices") { call ->
        val body = call.json()
        val name = body.str("name") ?: throw HttpFail(400, "name is required")
        val plantId = body.lng("defaultPlantId")?.also { data.plantFor(call, it, write = true) }
        val d = Device(data.newId(), name, "NEW", plantId, call.user(), timezone = body.str("timezone") ?: "Europe/Berlin")
        data.addCredentials(d, body["credentialData"] as? JsonArray)
        ((body["credentialSettings"] as? JsonObject)?.get("quatefenSettings") as? JsonObject)?.let { q ->
            data.addCredentials(d, JsonArray(listOf(buildJsonObject {
                put("machineId", q.str("machineId")); put("serialNumber", q.str("serialNumber")); put("type", "QUATEFEN")
            })))
        }
        data.setProperties(d.properties, body["customProperties"] as? JsonArray)
        d.credentials.firstOrNull()?.serialNumber?.let { serial ->
            val id = data.newId()
            d.components += Component(id, "INVERTER", "Inverter", serial, "inv-$serial", 0, "/$id", status = "NEW")
        }
        data.devices += d
        ok(data.deviceJson(d))
    }

    // DeviceUpdateInput{credentials?, metadata, plantId?, name, status, timezone?}
    s.put("devices/{id}") { call ->
        val d = data.device(call.longVar("id"))?.takeIf { data.canSee(it, call.user()) }
            ?: throw HttpFail(404, "Device ${call.vars["id"]} not found")
        if (!data.canWrite(d, call.user())) throw HttpFail(403, "Device ${d.id} may not be changed")
        val body = call.json()
        body.str("name")?.let { d.name = it }
        body.str("status")?.uppercase()?.let {
            if (it !in DEVICE_STATUSES) throw HttpFail(400, "Unknown status '$it'")
            d.status = it
        }
        if ("timezone" in body) d.timezone = body.str("timezone")
        body.lng("plantId")?.let { d.plantId = data.plantFor(call, it, write = true).id }
        data.addCredentials(d, body["credentials"] as? JsonArray)
        data.setProperties(d.properties, body["metadata"] as? JsonArray)
        ok(data.deviceJson(d))
    }

    s.delete("devices/{id}") { call ->
        val d = data.device(call.longVar("id"))?.takeIf { data.canSee(it, call.user()) }
            ?: throw HttpFail(404, "Device ${call.vars["id"]} not found")
        if (!data.canWrite(d, call.user())) throw HttpFail(403, "Device ${d.id} may not be deleted")
        data.devices.remove(d)
        data.series.removeAll { it.deviceId == d.id }
        ok(JsonPrimitive(true))
    }
}
