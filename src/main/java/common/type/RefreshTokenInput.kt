/*
 * Input carrying the email address and token, both required, used to refresh a token.
 */
package common.type

data class RefreshTokenInput(
  val emailAddress: String,
  val token: String
)
