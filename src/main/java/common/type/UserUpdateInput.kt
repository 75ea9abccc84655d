/*
 * Holds the data for a user update. Only id is required, and every other field defaults to
 * Optional.Absent, so a caller wraps in Optional.Present just the fields it sets.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class UserUpdateInput(
  val city: Optional<String> = Optional.Absent,
  val company: Optional<String> = Optional.Absent,
  val country: Optional<String> = Optional.Absent,
  val customerId: Optional<Long?> = Optional.Absent,
  val firstName: Optional<String> = Optional.Absent,
  val id: Int,
  val lastName: Optional<String> = Optional.Absent,
  val locale: Optional<String> = Optional.Absent,
  val marketingOptIn: Optional<Boolean?> = Optional.Absent,
  val mobileNumber: Optional<String> = Optional.Absent,
  val phoneNumber: Optional<String> = Optional.Absent,
  val postCode: Optional<String> = Optional.Absent,
  val state: Optional<String> = Optional.Absent,
  val street: Optional<String> = Optional.Absent,
  val streetNumber: Optional<String> = Optional.Absent,
  val timezone: Optional<String> = Optional.Absent,
  val url: Optional<String> = Optional.Absent,
)
