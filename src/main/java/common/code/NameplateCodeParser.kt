/*
 * Reads nameplate codes whose fields use two-letter keys, and requires both a serial number and a
 * main key field.
 */
package common.code

private const val SERIAL_NUMBER_INDICATOR = "sn"

private const val MAIN_KEY_INDICATOR = "mk"

class NameplateCodeParser(code: String) : Quatefen2DCode(2, code) {

    override val requiredFields: Set<String> = setOf(
        SERIAL_NUMBER_INDICATOR,
        MAIN_KEY_INDICATOR
    )

    /**
     * Empty string when the field is absent; if the key repeats, the first value is used.
     */
    val mainKey: String
        get() = codeData.getSingleOrEmpty(MAIN_KEY_INDICATOR)

    val serialNumber: String
        get() = codeData.getSingleOrEmpty(SERIAL_NUMBER_INDICATOR)
}
