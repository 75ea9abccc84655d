/*
 * Extracts unlock codes from UnlockCode entries, dropping entries whose code is null or rejected
 * by UnlockCodeParser. The typed variant also pairs each code with a smart function number, or -1
 * when none applies.
 */
package common.code

object OptionCodeParser {

    /**
     * Null input gives null; an empty list, or one with only invalid entries, gives an empty list.
     */
    fun parseUnlockCodes(unlockCodes: List<UnlockCode>?): List<String>? {
        if (unlockCodes == null) {
            return null
        }
        val validUnlockCodes = unlockCodes.filter { it.code != null }

        val allParsedDatas = validUnlockCodes.mapNotNull {
            val parseResult = UnlockCodeParser(it.code!!)
            if (parseResult.isValid()) parseResult else null
        }

        return allParsedDatas.flatMap {
            it.unlockCodes
        }
    }

    fun parseUnlockCodesWithType(unlockCodes: List<UnlockCode>?): List<Pair<Long, String>>? {
        if (unlockCodes == null) {
            return null
        }
        val validUnlockCodes = unlockCodes.filter { it.code != null }

        val allParsedDatas:  List<Pair<Long?, UnlockCodeParser?>> = validUnlockCodes.map {
            val parseResult = UnlockCodeParser(it.code!!)
            Pair(it.smart_function_number, if (parseResult.isValid()) parseResult else null)
        }

        return allParsedDatas.mapNotNull {
            if (it.second == null) {
                null
            } else {
                Pair(it.first, it.second!!)
            }
        }.flatMap {
            // An entry keeps its number only if its code yields exactly one unlock code; with
            // number 3 and two unlock codes, both get -1.
            val type = if (it.first != null && it.second.unlockCodes.size == 1) {
                it.first!!
            } else {
                UNKNOWN_SMART_FUNCTION_KEY
            }
            it.second.unlockCodes.map { code -> Pair(type, code) }
        }.map {
            val (type, code) = it
            // A type after a semicolon overrides the earlier one: "ABC;5" gives (5, "ABC"), and
            // "ABC;x" gives (-1, "ABC").
            if (code.contains(";")) {
                val splitted = code.split(";")
                val splittedCode = splitted[0]
                val splittedType = splitted[1].toLongOrNull()

                Pair(splittedType ?: UNKNOWN_SMART_FUNCTION_KEY, splittedCode)
            } else {
                Pair(type, code)
            }
        }
    }

    const val UNKNOWN_SMART_FUNCTION_KEY = -1L
}
