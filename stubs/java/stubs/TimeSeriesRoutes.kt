// Stand-in backend for tests and local runs: the time series endpoints (DataClient):
// POST time-series and POST time-series/latest, answered from the stored series.
package stubs

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** Start of the interval (TimeSeriesInput.Interval) that [t] falls into. */
private fun bucket(t: LocalDateTime, interval: String): LocalDateTime = when (interval) {
    "MINUTE" -> t.truncatedTo(ChronoUnit.MINUTES)
    "TEN_MINUTES" -> t.truncatedTo(ChronoUnit.HOURS).plusMinutes(t.minute / 10 * 10L)
    "QUARTER_HOUR" -> t.truncatedTo(ChronoUnit.HOURS).plusMinutes(t.minute / 15 * 15L)
    "HALF_HOUR" -> t.truncatedTo(ChronoUnit.HOURS).plusMinutes(t.minute / 30 * 30L)
    "HOUR" -> t.truncatedTo(ChronoUnit.HOURS)
    "DAY" -> t.truncatedTo(ChronoUnit.DAYS)
    "WEEK" -> t.truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    "MONTH" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)
    "QUARTER_YEAR" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).withMonth((t.monthValue - 1) / 3 * 3 + 1)
    "YEAR" -> t.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1)
    else -> throw HttpFail(400, "Unknown interval '$interval'")
}

private fun next(t: LocalDateTime, interval: String): LocalDateTime = when (interval) {
    "MINUTE" -> t.plusMinutes(1)
    "TEN_MINUTES" -> t.plusMinutes(10)
    "QUARTER_HOUR" -> t.plusMinutes(15)
    "HALF_HOUR" -> t.plusMinutes(30)
    "HOUR" -> t.plusHours(1)
    "DAY" -> t.plusDays(1)
    "WEEK" -> t.plusWeeks(1)
    "MONTH" -> t.plusMonths(1)
    "QUARTER_YEAR" -> t.plusMonths(3)
    else -> t.plusYears(1)
}

private fun aggregate(values: List<Double>, function: String): Double = when (function) {
    "SUM" -> values.sum()
    "MEAN" -> values.average()
    "MIN" -> values.min()
    "MAX" -> values.max()
    "MEDIAN" -> values.sorted().let { v -> if (v.size % 2 == 1) v[v.size / 2] else (v[v.size / 2 - 1] + v[v.size / 2]) / 2 }
    else -> throw HttpFail(400, "Unknown aggregationFunction '$function'")
}

private fun entry(s: Series, points: List<Pair<LocalDateTime, Double>>) = buildJsonObject {
    put("deviceId", s.deviceId)
    put("dataType", s.dataType)
    put("componentType", s.componentType)
    put("componentIndex", s.componentIndex)
    putJsonArray("dataPoints") {
        points.forEach { (t, v) -> add(buildJsonObject { put("timestamp", t.wire()); put("value", v) }) }
    }
}

/**
 * The stored series the request asks for: deviceIds x dataPoints {"<component type>": [data types]}; the app keys
 * them by component uniqueIdentifier, whose numeric index segments ("inverter::1") are ignored here.
 * Devices the caller cannot see are a 404.
 */
private fun StubData.requested(call: Call, body: JsonObject): List<Series> {
    val ids = (body["deviceIds"] as? JsonArray)?.map { it.jsonPrimitive.content.toLong() }
        ?: throw HttpFail(400, "deviceIds is required")
    val wanted = (body["dataPoints"] as? JsonObject)?.entries
        ?.groupBy({ (k, _) -> k.split("::").filter { it.toIntOrNull() == null }.joinToString("::") }, { (_, v) -> (v as JsonArray).map { it.jsonPrimitive.content } })
        ?.mapValues { it.value.flatten().toSet() }
        ?: throw HttpFail(400, "dataPoints is required")
    if (ids.isEmpty() || wanted.isEmpty()) throw HttpFail(400, "No device id or data points")
    ids.forEach { id -> if (device(id)?.takeIf { canSee(it, call.user()) } == null) throw HttpFail(404, "Device $id not found") }
    return series.filter { s -> s.deviceId in ids && wanted[s.componentType]?.contains(s.dataType) == true }
}

fun timeSeriesRoutes(s: StubServer) {
    val data = s.data

    // TimeSeriesInput{deviceIds, dataPoints, from, to, interval, aggregationFunction, fillGaps}: the points in
    // [from, to), grouped by interval and aggregated; fillGaps adds empty intervals as 0.0.
    s.post("time-series") { call ->
        val body = call.json()
        val from = parseDateTime(body.str("from") ?: throw HttpFail(400, "from is required")).toLocalDateTime()
        val to = parseDateTime(body.str("to") ?: throw HttpFail(400, "to is required")).toLocalDateTime()
        if (!from.isBefore(to)) throw HttpFail(400, "from must be before to")
        val interval = body.str("interval") ?: "HOUR"
        val function = body.str("aggregationFunction") ?: "MEAN"
        val fillGaps = body.bool("fillGaps") ?: false
        val result = data.requested(call, body).map { series ->
            val grouped = series.points.subMap(from, to).entries.groupBy({ bucket(it.key, interval) }, { it.value })
                .mapValues { aggregate(it.value, function) }.toSortedMap()
            if (fillGaps) {
                var t = bucket(from, interval)
                var n = 0
                while (t.isBefore(to) && n++ < 10_000) { grouped.putIfAbsent(t, 0.0); t = next(t, interval) }
            }
            entry(series, grouped.map { it.key to it.value })
        }
        ok(buildJsonObject { put("timeSeries", JsonArray(result)) })
    }

    // TimeSeriesLatestInput{deviceIds, dataPoints}: the last stored point of each series.
    s.post("time-series/latest") { call ->
        val result = data.requested(call, call.json()).map { series ->
            entry(series, listOfNotNull(series.points.lastEntry()?.let { it.key to it.value }))
        }
        ok(buildJsonObject { put("timeSeries", JsonArray(result)) })
    }
}

