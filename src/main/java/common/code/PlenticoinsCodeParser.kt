/*
 * Splits a code on slashes and keeps segments starting with pcc in any case, prefix removed;
 * "PccAB/x" gives ["AB"].
 */
package common.code

import java.util.Locale

object PlenticoinsCodeParser {
    fun parse(code: String): List<String> {
        return if (code.isEmpty()) {
            emptyList()
        } else {
            code.split("/")
                .filter { it.lowercase(Locale.ROOT).startsWith("pcc") }
                .map { it.drop(3) }
        }
    }
}
