/*
 * Holds the values for creating a site as a GraphQL input object. Required fields use plain types,
 * and the rest are wrapped in Apollo's Optional.
 */
package common.type

import com.apollographql.apollo3.api.Optional
import common.date.DateTime

/**
 * Each Optional field defaults to Optional.Absent, so Apollo leaves it out of the request.
 * Wrapping null in Optional.Present sends an explicit null instead. Plain-typed fields such as
 * city, customerId, installationDate and timezone have no default and must be passed.
 */
data class SiteCreateInput(
  val azimuth: Optional<kotlin.Double?> = Optional.Absent,
  val city: kotlin.String,
  val country: kotlin.String,
  val currency: Optional<kotlin.String?> = Optional.Absent,
  val customerId: kotlin.Int,
  val description: Optional<kotlin.String?> = Optional.Absent,
  val feedInCompensation: Optional<kotlin.Double?> = Optional.Absent,
  val inclination: Optional<kotlin.Double?> = Optional.Absent,
  val installationDate: DateTime,
  val installationType: Optional<SiteInstallationType?> = Optional.Absent,
  val installedCapacity: kotlin.Double,
  val isPublic: kotlin.Boolean,
  val latitude: kotlin.Double,
  val longitude: kotlin.Double,
  val name: kotlin.String,
  val ownerId: Optional<kotlin.Long?> = Optional.Absent,
  val postCode: Optional<kotlin.String?> = Optional.Absent,
  val purchaseCompensation: Optional<kotlin.Double?> = Optional.Absent,
  val serviceContactUserId: Optional<kotlin.Long?> = Optional.Absent,
  val state: Optional<kotlin.String?> = Optional.Absent,
  val street: Optional<kotlin.String?> = Optional.Absent,
  val streetNumber: Optional<kotlin.String?> = Optional.Absent,
  val timezone: kotlin.String
)
