/*
 * Base parser for slash-separated codes whose parts begin with a fixed-length key; subclasses name
 * the keys a valid code needs.
 */
package common.code

abstract class Quatefen2DCode(
    private val keyLength: Int,
    rawCode: String
) {

    val codeData: Map<String, List<String>>

    protected abstract val requiredFields: Set<String>

    init {
        val cleanedCodes = rawCode.split(CODE_DELIMITER_CHAR).map { it.trim() }
        val codes = cleanedCodes.filter { it.length > keyLength }

        // With keyLength 2, " SN123/ mkAB /xy" gives {"sn":["123"], "mk":["AB"]}. "xy" is too
        // short and is dropped; keys are lowercased, and repeated keys keep all their values in
        // order.
        codeData = codes.groupBy({ it.take(keyLength).lowercase() }, { it.drop(keyLength) })
    }

    protected fun Map<String, List<String>>.getOrEmpty(key: String): List<String> {
        return this[key] ?: emptyList()
    }

    protected fun Map<String, List<String>>.getSingleOrEmpty(key: String): String {
        return this[key]?.firstOrNull() ?: ""
    }

    fun isValid(): Boolean {
        for (requiredField in requiredFields) {
            if (!codeData.containsKey(requiredField.lowercase())) {
                return false
            }
        }
        return true
    }

    companion object {
        const val CODE_DELIMITER_CHAR = "/"
    }
}
