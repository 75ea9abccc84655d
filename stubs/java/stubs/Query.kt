// Stand-in backend for tests and local runs: the list conventions the app's REST clients use
// (pageNumber/pageSize, where.<field>[_op], order_by.<field>=ASC|DESC), dates and multipart forms.
package stubs

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.Temporal
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

private val whereOps = listOf("_not_in", "_in", "_contains", "_starts_with", "_ends_with", "_lt", "_gte")

/**
 * Filters [items] by the call's `where.*` parameters, sorts them by its `order_by.*` parameters
 * (in the order sent) and answers the page `pageNumber` (from 0) of `pageSize` items as a
 * Spring-style page: content, last, first, number, size, numberOfElements, totalElements, totalPages.
 * [fields] gives the filterable and sortable fields of an item; an unknown field is a 400.
 */
fun <T> page(
    call: Call,
    items: List<T>,
    fields: (T) -> Map<String, Any?>,
    render: (T) -> JsonElement,
    defaultPageSize: Int = 20,
): Reply {
    val known = items.firstOrNull()?.let(fields)?.keys
    fun checkField(name: String) {
        if (known != null && name !in known) throw HttpFail(400, "Unknown field '$name'")
    }

    var list = items
    for ((key, values) in call.query) {
        if (!key.startsWith("where.")) continue
        val spec = key.removePrefix("where.")
        val op = whereOps.firstOrNull { spec.endsWith(it) } ?: ""
        val field = spec.removeSuffix(op)
        checkField(field)
        for (raw in values) list = list.filter { matches(fields(it)[field], op, raw) }
    }

    val sorts = call.query.entries.filter { it.key.startsWith("order_by.") }.map { (key, values) ->
        val field = key.removePrefix("order_by.")
        checkField(field)
        val dir = values.first().uppercase()
        if (dir != "ASC" && dir != "DESC") throw HttpFail(400, "order_by.$field must be ASC or DESC, not '$dir'")
        field to (dir == "DESC")
    }
    if (sorts.isNotEmpty()) {
        list = list.sortedWith { a, b ->
            val fa = fields(a)
            val fb = fields(b)
            sorts.asSequence().map { (f, desc) -> compareAny(fa[f], fb[f]).let { if (desc) -it else it } }
                .firstOrNull { it != 0 } ?: 0
        }
    }

    val size = call.param("pageSize")?.let { it.toIntOrNull() ?: throw HttpFail(400, "Bad pageSize '$it'") } ?: defaultPageSize
    val number = call.param("pageNumber")?.let { it.toIntOrNull() ?: throw HttpFail(400, "Bad pageNumber '$it'") } ?: 0
    if (size < 1 || number < 0) throw HttpFail(400, "pageSize must be at least 1 and pageNumber at least 0")
    val from = minOf(number.toLong() * size, list.size.toLong()).toInt()
    val slice = list.subList(from, minOf(from + size, list.size))
    val totalPages = (list.size + size - 1) / size
    return ok(buildJsonObject {
        putJsonArray("content") { slice.forEach { add(render(it)) } }
        put("last", number >= totalPages - 1)
        put("first", number == 0)
        put("number", number)
        put("size", size)
        put("numberOfElements", slice.size)
        put("totalElements", list.size)
        put("totalPages", totalPages)
        put("empty", slice.isEmpty())
    })
}

/** Null first; numbers by value; strings ignoring case; anything else by its natural order. */
@Suppress("UNCHECKED_CAST")
fun compareAny(a: Any?, b: Any?): Int = when {
    a == null || b == null -> if (a == null && b == null) 0 else if (a == null) -1 else 1
    a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
    a is String && b is String -> a.compareTo(b, ignoreCase = true)
    a is Comparable<*> && a::class == b::class -> (a as Comparable<Any>).compareTo(b)
    else -> a.toString().compareTo(b.toString())
}

/** Splits a list value: "1,2,3", "[1, 2, 3]" (a Kotlin list's toString) or repeated parameters. */
fun splitList(raw: String): List<String> = raw.trim().removePrefix("[").removeSuffix("]")
    .split(',').map { it.trim() }.filter { it.isNotEmpty() }

private fun matches(value: Any?, op: String, raw: String): Boolean = when (op) {
    "_in" -> splitList(raw).any { same(value, it) }
    "_not_in" -> splitList(raw).none { same(value, it) }
    "_contains" -> value != null && value.toString().contains(raw, ignoreCase = true)
    "_starts_with" -> value != null && value.toString().startsWith(raw, ignoreCase = true)
    "_ends_with" -> value != null && value.toString().endsWith(raw, ignoreCase = true)
    "_lt" -> value != null && compareRaw(value, raw) < 0
    "_gte" -> value != null && compareRaw(value, raw) >= 0
    else -> same(value, raw)
}

private fun same(value: Any?, raw: String): Boolean = when (value) {
    null -> raw == "null"
    is Number -> raw.toDoubleOrNull() == value.toDouble()
    is String -> value.equals(raw, ignoreCase = true)
    else -> compareRaw(value, raw) == 0
}

@Suppress("UNCHECKED_CAST")
private fun compareRaw(value: Any, raw: String): Int = when (value) {
    is Number -> value.toDouble().compareTo(raw.toDoubleOrNull() ?: throw HttpFail(400, "Not a number: '$raw'"))
    is Boolean -> value.compareTo(raw.toBoolean())
    is OffsetDateTime -> value.compareTo(parseDateTime(raw))
    is LocalDateTime -> value.compareTo(parseDateTime(raw).toLocalDateTime())
    else -> value.toString().compareTo(raw, ignoreCase = true)
}

// ---- dates --------------------------------------------------------------------------------

/** The app's DateTime wire format (DateTimeStringSerializer): 2020-05-01T12:00:00.000+0000. */
val appDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

/** The time series wire format (DateTimeWithoutTimeZoneStringSerializer), read as UTC. */
val localDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun Temporal.wire(): String = when (this) {
    is OffsetDateTime -> appDateTime.format(this)
    is LocalDateTime -> localDateTime.format(this)
    else -> toString()
}

/** Reads the date formats the app sends: with or without offset or millis, or a bare date. */
fun parseDateTime(raw: String): OffsetDateTime {
    val s = raw.trim()
    val attempts = listOf<() -> OffsetDateTime>(
        { OffsetDateTime.parse(s, appDateTime) },
        { OffsetDateTime.parse(s) },
        { LocalDateTime.parse(s).atOffset(ZoneOffset.UTC) },
        { LocalDate.parse(s).atStartOfDay().atOffset(ZoneOffset.UTC) },
        // The app's own date format (Config.dateFormat), as the option-code query sends it.
        { LocalDate.parse(s, DateTimeFormatter.ofPattern("dd.MM.yyyy")).atStartOfDay().atOffset(ZoneOffset.UTC) },
    )
    for (attempt in attempts) try {
        return attempt()
    } catch (_: Exception) {
    }
    throw HttpFail(400, "Not a date: '$raw'")
}

// ---- multipart/form-data --------------------------------------------------------------------

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text: String get() = bytes.toString(Charsets.UTF_8)
}

/** Parses a multipart/form-data body into its parts. */
fun multipart(call: Call): List<Part> {
    val boundary = call.contentType.split(';').map { it.trim() }
        .firstOrNull { it.startsWith("boundary=") }?.removePrefix("boundary=")?.trim('"')
        ?: throw HttpFail(400, "multipart/form-data without boundary")
    // ISO-8859-1 maps every byte to one char, so binary parts survive the round trip.
    val body = String(call.body, Charsets.ISO_8859_1)
    return body.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
        val part = chunk.removePrefix("\r\n")
        val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val headers = part.substring(0, headerEnd).split("\r\n").associate {
            it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim()
        }
        val content = part.substring(headerEnd + 4).removeSuffix("\r\n")
        val disposition = headers["content-disposition"] ?: ""
        fun attr(name: String) = Regex("""(?:^|;)\s*$name="?([^";]*)"?""").find(disposition)?.groupValues?.get(1)
        Part(attr("name") ?: "", attr("filename"), headers["content-type"], content.toByteArray(Charsets.ISO_8859_1))
    }
}
