/*
 * Carries sign-up details as GraphQL input, with both consent flags required rather than optional.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class UserRegisterInput(
  val defaultWhiteLabelId: Optional<Long?> = Optional.Absent,
  val emailAddress: String,
  val firstName: String,
  val lastName: String,
  val locale: Optional<String?> = Optional.Absent,
  val marketingOptIn: Boolean,
  val password: String,
  val termsOfUseAccepted: Boolean,
  val timezone: Optional<String?> = Optional.Absent,
)
