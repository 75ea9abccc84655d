/*
 * Parses date strings into DateTime, either directly or through a korlibs date pattern.
 */
package common.restApi.serializer

import common.date.DateTime
import korlibs.time.PatternDateFormat
import korlibs.time.parse

object DateTimeParser {
    fun parse(string: String): DateTime {
        return DateTime.parse(string)
    }

    /**
     * Taking .local keeps the parsed wall-clock time and drops the offset.
     */
    fun parse(string: String, format: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZ") : DateTime {
        return DateTime.fromCommonDateTime(PatternDateFormat(format).parse(string).local)
    }

}
