/*
 * Turns a nameplate code into a serial number and main key pair, or returns null when either field
 * is missing or the serial differs from an expected one.
 */
package common.code

object MainCodeParser {

    fun parseCode(
        code: String,
        serialNumber: String? = null
    ): SerialMainKeyCode? {
        val parser = NameplateCodeParser(code)
        return if (parser.isValid()) {
            // A null expected serial accepts any serial; otherwise the comparison ignores case, so
            // "ab12" matches "AB12".
            if (serialNumber == null || parser.serialNumber.equals(serialNumber, true)) {
                SerialMainKeyCode(parser.serialNumber, parser.mainKey)
            } else {
                null
            }
        } else {
            null
        }
    }

    fun parseMainKeyCode(mainKeyCode: MainKeyCode): SerialMainKeyCode? {
        val code = mainKeyCode.code
        return if (code.isNullOrEmpty()) {
            null
        } else {
            parseCode(code)
        }
    }
}
