/*
 * Reads a code through Quatefen2DCode with 3 and the required ser and opc fields, then exposes the
 * serial number and every unlock code.
 */
package common.code

private const val SERIAL_NUMBER_INDICATOR = "ser"
private const val UNLOCK_CODE_INDICATOR = "opc"

class UnlockCodeParser(
    code: String,
) : Quatefen2DCode(3, code) {
    override val requiredFields = setOf(SERIAL_NUMBER_INDICATOR, UNLOCK_CODE_INDICATOR)

    val serialNumber: String
        get() = codeData.getSingleOrEmpty(SERIAL_NUMBER_INDICATOR)

    val unlockCodes: List<String>
        get() = codeData.getOrEmpty(UNLOCK_CODE_INDICATOR)
}
