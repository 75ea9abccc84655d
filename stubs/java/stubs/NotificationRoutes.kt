// Stand-in backend for tests and local runs: notification rules of a plant (NotificationClient)
// and the device errors of a plant (EventClient).
package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// The rule keeps the users' terminal ids as sent; the answer gives each as its public info.
private fun StubData.ruleJson(r: NotificationRule): JsonObject = buildJsonObject {
    r.body.forEach { (k, v) -> if (k != "id" && k != "plantId" && k != "users") put(k, v) }
    val ids = (r.body["users"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }
    put("users", JsonArray(users.filter { it.terminalId.toString() in ids }.map(::userPublicJson)))
    put("plantId", r.plantId)
    put("id", r.id)
}

private fun errorJson(e: DeviceError) = buildJsonObject {
    put("deviceId", e.deviceId)
    put("plantId", e.plantId)
    put("serialNumber", e.serialNumber)
    put("errorCode", e.errorCode)
    put("errorClass", e.errorClass)
    put("timestamp", e.timestamp.wire())
}

fun notificationRoutes(s: StubServer) {
    val data = s.data

    fun rule(call: Call, write: Boolean): NotificationRule {
        val plant = data.plantFor(call, call.longVar("plantId"), write)
        return data.notificationRules.firstOrNull { it.plantId == plant.id && it.id == call.vars["id"] }
            ?: throw HttpFail(404, "Notification rule ${call.vars["id"]} not found")
    }

    // PlantNotificationsDTO{content: [PlantNotificationTDO]} (with the usual page fields besides)
    s.get("plants/{plantId}/notification-rules") { call ->
        val plant = data.plantFor(call, call.longVar("plantId"))
        val rules = data.notificationRules.filter { it.plantId == plant.id }
        page(call, rules, { r ->
            mapOf("id" to r.id.toLong(), "name" to r.body.str("name"), "status" to r.body.str("status"),
                "transmissionTime" to r.body.str("transmissionTime"))
        }, data::ruleJson)
    }

    // PlantNotificationTDO{errorClasses, name, users, plantId, status, transmissionTime, id}: gets a new id
    s.post("plants/{plantId}/notification-rules") { call ->
        val plant = data.plantFor(call, call.longVar("plantId"), write = true)
        val rule = NotificationRule(data.newId().toString(), plant.id, call.json())
        data.notificationRules += rule
        ok(data.ruleJson(rule))
    }

    s.get("plants/{plantId}/notification-rules/{id}") { call -> ok(data.ruleJson(rule(call, write = false))) }

    s.put("plants/{plantId}/notification-rules/{id}") { call ->
        val rule = rule(call, write = true)
        rule.body = call.json()
        ok(data.ruleJson(rule))
    }

    s.delete("plants/{plantId}/notification-rules/{id}") { call ->
        data.notificationRules.remove(rule(call, write = true))
        ok(JsonPrimitive(true))
    }

    // PageDTO<PlantEventDTO{deviceId, plantId, serialNumber, errorCode, errorClass, timestamp}>
    s.get("plants/{plantId}/devices/errors") { call ->
        val plant = data.plantFor(call, call.longVar("plantId"))
        page(call, data.deviceErrors.filter { it.plantId == plant.id }, { e ->
            mapOf("id" to e.id, "deviceId" to e.deviceId, "serialNumber" to e.serialNumber, "errorCode" to e.errorCode,
                "errorClass" to e.errorClass, "timestamp" to e.timestamp)
        }, ::errorJson)
    }
}
