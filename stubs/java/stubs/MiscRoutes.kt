// Stand-in backend for tests and local runs: the smaller servers: shop (PlentyCoinClient),
// terminal service code (ServiceCodeClient), API level (SimpleClient), weather (AccuWeather
// paths) and the simulation catalogues.
package stubs

import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private class City(val key: String, val name: String, val country: String)

private val cities = listOf(
    City("178086", "Freiburg", "DE"), City("178087", "Berlin", "DE"), City("178556", "Hamburg", "DE"),
    City("315078", "Zürich", "CH"), City("311994", "Basel", "CH"), City("31868", "Wien", "AT"),
)

fun miscRoutes(s: StubServer) {
    val data = s.data

    // ---- shop ----
    // {codes: [...]} -> {success: [code], error: [{code, error}], alreadyUsed: [code]}; each code works once
    s.post("plentiCardCodes") { call ->
        val codes = (call.json()["codes"] as? JsonArray)?.map { it.jsonPrimitive.content } ?: throw HttpFail(400, "codes is required")
        val user = data.user(call.user())!!
        val success = ArrayList<String>()
        val used = ArrayList<String>()
        val errors = ArrayList<String>()
        for (code in codes) when {
            code in data.usedPlentiCodes -> used += code
            code in data.plentiCodes -> { data.usedPlentiCodes += code; user.plentiCoins += data.plentiCodes.getValue(code); success += code }
            else -> errors += code
        }
        ok(buildJsonObject {
            putJsonArray("success") { success.forEach { add(it) } }
            putJsonArray("error") { errors.forEach { c -> add(buildJsonObject { put("code", c); put("error", "INVALID_CODE") }) } }
            putJsonArray("alreadyUsed") { used.forEach { add(it) } }
        })
    }

    // the balance as a bare JSON integer
    s.get("plenticoins") { call -> ok(JsonPrimitive(data.user(call.user())!!.plentiCoins)) }

    // ?since=<date>: codes created on or after it; ?serial=<serial number>: that device's codes.
    // [{"<serial>": [{code, type, "type-name", "smart-function-number"}]}], for the caller's devices only.
    s.get("optioncode-v2") { call ->
        val since = call.param("since")?.let { parseDateTime(it).toLocalDate() }
        val serial = call.param("serial")
        if (since == null && serial == null) throw HttpFail(400, "since or serial is required")
        val mySerials = data.devices.filter { data.canSee(it, call.user()) }.flatMap { d -> d.credentials.mapNotNull { it.serialNumber } }.toSet()
        val records = data.optionCodes.filter {
            it.serialNumber in mySerials && (serial == null || it.serialNumber == serial) && (since == null || !it.createdAt.isBefore(since))
        }
        // One object that maps each serial number to its codes
        ok(buildJsonArray {
            add(buildJsonObject {
                records.groupBy { it.serialNumber }.forEach { (sn, list) ->
                    putJsonArray(sn) {
                        list.forEach { r ->
                            add(buildJsonObject {
                                put("code", r.code); put("type", r.type); put("type-name", r.typeName)
                                put("smart-function-number", r.smartFunctionNumber)
                            })
                        }
                    }
                }
            })
        })
    }

    // ---- terminal: the caller's own service code as a plain text body ----
    s.get("user-service/users/{userId}/parako/password") { call ->
        val user = data.user(call.user())!!
        val asked = call.vars.getValue("userId")
        if (asked != user.id.toString() && asked != user.ssoId && asked != user.terminalId.toString()) {
            throw HttpFail(403, "Service codes of other users are not readable")
        }
        Reply.Bytes(200, user.serviceCode.toByteArray(), "text/plain; charset=utf-8")
    }

    // ---- reachability probe (app.core NetworkServiceInterface): 204, no body ----
    s.options("generate_204", auth = false) { Reply.Bytes(204, ByteArray(0), "text/plain") }

    // ---- API level: 200 if the API-Level header is at least the minimum, else 426 ----
    s.get("api-level", auth = false) { call ->
        val level = call.header("API-Level")?.trim()?.toIntOrNull() ?: 0
        if (level < s.minimumApiLevel) {
            StubServer.errorReply(426, "API level $level is below the minimum ${s.minimumApiLevel}")
        } else ok(buildJsonObject {
            put("upgradeRequired", false)
            put("apiLevel", s.minimumApiLevel)
            putJsonArray("features") {}
        })
    }

    // ---- news (QuatefenApi /api/v1/posts/: GET anonymous, POST with the user's GetNewsRequest; flags as 0/1) ----
    val news = buildJsonArray {
        for ((id, headline, always) in listOf(Triple(1, "Welcome", true), Triple(2, "New inverter firmware", false))) add(buildJsonObject {
            put("id", id); put("headline", headline); put("abstract", "$headline in short"); put("featured_image", "")
            put("content", "<p>$headline</p>"); put("action_button_enabled", 0); put("action_button_label", "")
            put("action_button_url", ""); putJsonObject("updated_at") { put("date", "2024-05-02 10:00:00.000000") }
            put("show_always", if (always) 1 else 0)
        })
    }
    s.get("api/v1/posts", auth = false) { ok(news) }
    s.post("api/v1/posts", auth = false) { call -> call.json(); ok(news) }
    // Static pages (imprint, privacy...): plain content of the stand-in's own, by page id and locale
    s.get("api/v1/static/{id}/{locale}", auth = false) { call ->
        val id = call.vars.getValue("id")
        ok(buildJsonObject {
            put("id", id.toIntOrNull() ?: 0); put("headline", "Page $id"); put("abstract", "")
            put("featured_image", ""); put("content", "<p>Page $id (${call.vars.getValue("locale")}) of the stand-in backend</p>")
            put("action_button_enabled", 0); put("action_button_label", ""); put("action_button_url", "")
            putJsonObject("updated_at") { put("date", "2024-05-02 10:00:00.000000") }; put("show_always", 0)
        })
    }

    // ---- weather (AccuWeather shapes) ----
    // A query matches a city by its country code, part of its name, or an address that names it.
    s.get("locations/v1/cities/search", auth = false) { call ->
        val q = call.param("q")?.trim()?.takeIf { it.isNotEmpty() } ?: throw HttpFail(400, "q is required")
        ok(JsonArray(cities.filter { it.country.equals(q, true) || it.name.contains(q, true) || q.contains(it.name, true) }.map { c ->
            buildJsonObject {
                put("Key", c.key); put("LocalizedName", c.name)
                putJsonObject("Country") { put("ID", c.country) }
            }
        }))
    }

    s.get("forecasts/v1/daily/5day/{key}", auth = false) { call ->
        val key = call.vars.getValue("key")
        // Any key outside the six above gets 404. AccuWeather answers for every valid location
        // key.
        if (cities.none { it.key == key }) throw HttpFail(404, "Unknown location key $key")
        val today = LocalDate.now(ZoneOffset.UTC)
        ok(buildJsonObject {
            putJsonArray("DailyForecasts") {
                for (i in 0L until 5) {
                    val day = today.plusDays(i)
                    // Sun hours and icon come from a hash of key and date, not from weather data,
                    // so the same key and day always give the same values. The seed of 0 to 99
                    // yields HoursOfSun 0.0 to 9.9 and Icon 1 to 7. AccuWeather's daily forecast
                    // also carries Headline and Temperature, which this answer leaves out.
                    val seed = Math.floorMod((key + day).hashCode(), 100)
                    add(buildJsonObject {
                        put("Date", day.toString() + "T07:00:00+00:00")
                        put("EpochDate", day.atStartOfDay().toEpochSecond(ZoneOffset.UTC))
                        put("HoursOfSun", seed / 10.0)
                        putJsonObject("Day") { put("Icon", 1 + seed % 7) }
                    })
                }
            }
        })
    }

    // ---- simulation catalogues ----
    s.get("api/v1/inverters", auth = false) {
        ok(buildJsonArray {
            for ((label, models) in listOf(
                "PLENTICORE plus" to listOf("PLENTICORE plus 5.5" to 5500, "PLENTICORE plus 7.0" to 7000, "PLENTICORE plus 10" to 10000),
                "PIKO MP plus" to listOf("PIKO MP plus 3.0-1" to 3000, "PIKO MP plus 4.6-2" to 4600),
            )) add(buildJsonObject {
                put("label", label)
                put("inverter_per_page", models.size)
                putJsonArray("inverter") { models.forEach { (n, p) -> add(buildJsonObject { put("name", n); put("dc_power_max", p) }) } }
            })
        })
    }

    s.get("api/v1/batteries", auth = false) {
        ok(buildJsonArray {
            add(buildJsonObject {
                put("label", "BYD Battery-Box")
                put("batteries_per_page", 3)
                putJsonArray("batteries") {
                    for ((n, c) in listOf("BYD HVS 5.1" to 5120, "BYD HVS 7.7" to 7680, "BYD HVM 11.0" to 11040)) {
                        add(buildJsonObject { put("name", n); put("capacity", c); put("charging_power_max", c / 2); put("efficiency", 0.95) })
                    }
                }
            })
        })
    }
}
