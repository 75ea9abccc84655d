/*
 * Valid only when PlenticoinsCodeParser returns a non-null, non-empty result.
 */
package common.code

object PlenticoinsCardCodeValidator {

    fun isValid(code: String): Boolean {
        val codes = PlenticoinsCodeParser.parse(code)
        return codes?.any() == true
    }
}
