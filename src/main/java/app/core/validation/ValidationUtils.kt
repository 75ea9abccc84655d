package app.core.validation

import app.core.R
import common.model.address.Address

object ValidationUtils {

    private const val emailRegex: String = "^\\S+@\\S+\\.\\S+$"
    private const val passwordLengthMin = 8

    /**
     * Validates the given [address].
     * @param address the [Address] to validate.
     * @return a [ValidationState]. The address is [ValidationState.Blank] if [address] == null.
     */
    fun validateAddress(address: Address?): ValidationState {
        // Returns Blank, never an Error, when the address is absent; any non-null Address is valid
        // without checking its fields.
        if (address == null) return ValidationState.Blank // mandatory
        return ValidationState.Valid
    }

    /**
     * Validates the given [email].
     * @param email the email to validate.
     * @return a [ValidationState]. The email is [ValidationState.Blank] if [email] is null or blank.
     */
    fun validateEmail(email: String?): ValidationState {
        // Blank is reported separately from a format error, so whether an empty value counts as a
        // problem is up to the caller.
        if (email.isNullOrBlank()) return ValidationState.Blank // mandatory
        if (!email.matches(emailRegex.toRegex()))
            return ValidationState.Error(message = R.string.error_invalid_email_format)
        return ValidationState.Valid
    }

    /**
     * Validates the confirmed email.
     * @param email the original email to check the confirmed email against.
     * @param confirm The confirmed email.
     * @return a [ValidationState]. The confirmed email is [ValidationState.Blank] if [confirm] is
     * null or blank.
     */
    fun validateEmailConfirm(email: String?, confirm: String?): ValidationState {
        // Blank is checked before equality, so a blank confirm gives Blank even if the email is
        // blank as well. The comparison is exact and case-sensitive.
        if (confirm.isNullOrBlank()) return ValidationState.Blank // mandatory
        if (confirm != email)
            return ValidationState.Error(message = R.string.error_email_not_matching)
        return ValidationState.Valid
    }

    /**
     * Validates the given [value]. If the value is null then the blank validation state is returned.
     */
    fun validateNotNull(value: Any?): ValidationState {
        if (value == null) return ValidationState.Blank // mandatory
        return ValidationState.Valid
    }

    /**
     * Validates the given [list]. If the list is null or empty then the blank validation state is
     * returned.
     */
    fun validateNotNullOrEmpty(list: List<Any?>?): ValidationState {
        // Only the list itself is checked: a list that holds just nulls still counts as valid.
        if (list.isNullOrEmpty()) return ValidationState.Blank // mandatory
        return ValidationState.Valid
    }

    /**
     * Validates the given [password]. The password must be at least 8 characters long, must contain
     * at least one digit, one lowercase and one uppercase letter. As soon as one validation is not
     * passed the password is considered invalid.
     * @param password the password to validate.
     * @return a [ValidationState]. The password is [ValidationState.Blank] if [password] is null or
     * blank.
     */
    fun validatePassword(password: String?): ValidationState {
        // The rules run in order and only the first failure is reported. "abc" is reported as too
        // short, even though it also has no digit and no uppercase letter.
        if (password.isNullOrBlank()) return ValidationState.Blank // mandatory
        // Length counts UTF-16 chars, whitespace included, so "Ab1     " passes this check.
        if (password.length < passwordLengthMin)
            return ValidationState.Error(message = R.string.error_password_too_short)
        // isDigit, isLowerCase and isUpperCase are Unicode-aware, so non-ASCII letters and digits
        // also satisfy these rules.
        if (password.none { it.isDigit() })
            return ValidationState.Error(message = R.string.error_password_no_digit)
        if (password.none { it.isLowerCase() })
            return ValidationState.Error(message = R.string.error_password_no_lowercase)
        if (password.none { it.isUpperCase() })
            return ValidationState.Error(message = R.string.error_password_no_uppercase)
        return ValidationState.Valid
    }

    /**
     * Validates the confirmed password.
     * @param password the original password to check the confirmed password against.
     * @param confirm the confirmed password.
     * @return a [ValidationState]. The confirmed password is [ValidationState.Blank] if [confirm]
     * is null or blank.
     */
    fun validatePasswordConfirm(password: String?, confirm: String?): ValidationState {
        // An exact, case-sensitive match; a password that is null while confirm is not blank gives
        // Error.
        if (confirm.isNullOrBlank()) return ValidationState.Blank // mandatory
        if (confirm != password)
            return ValidationState.Error(message = R.string.error_password_not_matching)
        return ValidationState.Valid
    }

    /**
     * Validates if the terms of use are accepted.
     * @param accepted whether the terms of use are accepted.
     * @return a [ValidationState]. Is [ValidationState.Valid] if the terms of use are accepted.
     */
    fun validateTermsOfUse(accepted: Boolean): ValidationState {
        // Never returns Blank: false is always an Error, never left unchecked.
        if (!accepted)
            return ValidationState.Error(message = R.string.error_terms_of_use_not_accepted)
        return ValidationState.Valid
    }

    /**
     * Validates the given [text].
     * @param text the text to validate.
     * @return a [ValidationState]. The text is [ValidationState.Blank] if [text] is null or blank.
     */
    fun validateText(text: String?): ValidationState {
        if (text.isNullOrBlank()) return ValidationState.Blank // mandatory
        return ValidationState.Valid
    }
}
