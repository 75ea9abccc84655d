/*
 * Carries login credentials as GraphQL input; consent flags left Absent are omitted when sent.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class UserLoginInput(
  val emailAddress: String,
  val marketingOptIn: Optional<Boolean?> = Optional.Absent,
  val password: String,
  val termsOfUseAccepted: Optional<Boolean?> = Optional.Absent,
)
