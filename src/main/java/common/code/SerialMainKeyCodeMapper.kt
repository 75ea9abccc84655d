/*
 * Splits each code on slashes, taking the first segment as serial and the last as key.
 */
package common.code

object SerialMainKeyCodeMapper {
    fun mainKeyCodeToSerialMainKeyCode(codes: List<MainKeyCode?>?): List<SerialMainKeyCode>? {
        return codes?.map { value ->
            value?.code?.split("/").let { code ->
                val serialNumber = code?.get(0) ?: ""
                // Without any slash, both fields get the whole code; a null entry or null code
                // gives empty strings.
                val mainKeyCode = code?.get(code.size.minus(1)) ?: ""
                SerialMainKeyCode(serialNumber, mainKeyCode)
            }
        }
    }
}
