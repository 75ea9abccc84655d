/*
 * Tests ValidationUtils, which returns Blank, Valid or an Error carrying a string resource id for
 * each form field. Each case breaks exactly one rule, so the expected error also shows the order
 * in which the rules are checked.
 */
package app.core.validation

import app.core.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ValidationUtilsTest {

    /**
     * Error compares by its message id, so equal ids give equal states.
     */
    private fun error(id: Int) = ValidationState.Error(message = id)

    @Test
    fun passwordReportsTheFirstBrokenRule() {
        // A string of only whitespace counts as blank, not as too short.
        assertEquals(ValidationState.Blank, ValidationUtils.validatePassword(" "))
        assertEquals(error(R.string.error_password_too_short), ValidationUtils.validatePassword("abc"))
        // Eight letters pass the length check, so the digit rule is the first one broken.
        assertEquals(error(R.string.error_password_no_digit), ValidationUtils.validatePassword("abcdefgh"))
        // Each input from here on passes the earlier rules: "ABCDEFG1" has length and digit but no
        // lowercase, and "abcdefg1" lacks only uppercase.
        assertEquals(error(R.string.error_password_no_lowercase), ValidationUtils.validatePassword("ABCDEFG1"))
        assertEquals(error(R.string.error_password_no_uppercase), ValidationUtils.validatePassword("abcdefg1"))
        assertEquals(ValidationState.Valid, ValidationUtils.validatePassword("Abcdefg1"))
        // The confirmation is case-sensitive: a single differing letter fails.
        assertEquals(error(R.string.error_password_not_matching), ValidationUtils.validatePasswordConfirm("Abcdefg1", "abcdefg1"))
    }

    @Test
    fun emailNeedsAnAtAndADotAndAnExactConfirm() {
        // An address with an @ but no dot after it is rejected.
        assertEquals(error(R.string.error_invalid_email_format), ValidationUtils.validateEmail("owner@example"))
        assertEquals(ValidationState.Valid, ValidationUtils.validateEmail("owner@example.com"))
        // The email confirmation also compares case exactly.
        assertEquals(error(R.string.error_email_not_matching), ValidationUtils.validateEmailConfirm("owner@example.com", "Owner@example.com"))
        assertEquals(error(R.string.error_terms_of_use_not_accepted), ValidationUtils.validateTermsOfUse(false))
    }
}
