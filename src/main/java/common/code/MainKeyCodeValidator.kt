/*
 * True only when the code has both the serial number and main key fields.
 */
package common.code

object MainKeyCodeValidator {

    fun isValid(code: String): Boolean = NameplateCodeParser(code).isValid()
}
