/*
 * Reports whether a code parses as valid via UnlockCodeParser.isValid.
 */
package common.code

object UnlockCodeValidator {
    fun isValid(code: String): Boolean =
        UnlockCodeParser(code).isValid()
}
