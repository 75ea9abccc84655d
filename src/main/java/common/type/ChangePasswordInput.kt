/*
 * Holds the three required strings of a password-change input, compared by value.
 */
package common.type

data class ChangePasswordInput(
  val newPassword: String,
  val newPasswordConfirmation: String,
  val oldPassword: String,
)
