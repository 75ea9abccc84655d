/*
 * Holds the changes for one site update as a single value. Every field except id is wrapped in
 * Apollo's Optional and defaults to Absent, so a caller marks as present only the fields it sets,
 * and an unset field stays distinct from one given a value.
 */
package common.type

import com.apollographql.apollo3.api.Optional
import common.date.DateTime

/**
 * id is the only required, unwrapped field. installationDate and serviceContactUserId carry
 * nullable values, so Optional.Present(null) is a separate state from Absent for them.
 */
data class SiteUpdateInput(
  val azimuth: Optional<Double> = Optional.Absent,
  val city: Optional<String> = Optional.Absent,
  val country: Optional<String> = Optional.Absent,
  val currency: Optional<String> = Optional.Absent,
  val description: Optional<String> = Optional.Absent,
  val feedInCompensation: Optional<Double> = Optional.Absent,
  val id: Int,
  val inclination: Optional<Double> = Optional.Absent,
  val installationDate: Optional<DateTime?> = Optional.Absent,
  val installationType: Optional<SiteInstallationType> = Optional.Absent,
  val installedCapacity: Optional<Double> = Optional.Absent,
  val isPublic: Optional<Boolean> = Optional.Absent,
  val latitude: Optional<Double> = Optional.Absent,
  val longitude: Optional<Double> = Optional.Absent,
  val name: Optional<String> = Optional.Absent,
  val postCode: Optional<String> = Optional.Absent,
  val purchaseCompensation: Optional<Double> = Optional.Absent,
  val serviceContactUserId: Optional<Long?> = Optional.Absent,
  val state: Optional<String> = Optional.Absent,
  val street: Optional<String> = Optional.Absent,
  val streetNumber: Optional<String> = Optional.Absent,
  val timezone: Optional<String> = Optional.Absent
)
