/*
 * Holds the conditions of a site query as immutable data: each field wraps its value in an Apollo
 * Optional that starts as Absent, so a caller sets only the conditions it needs. Text fields come
 * in exact, contains, starts_with and ends_with forms, and dataSourceCount has exact, gte and lt
 * forms.
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent differs from Optional.Present(null). For example, SiteFilter(city =
 * Optional.Present(x)) sets only city, and copy() can add more conditions without changing the
 * original.
 */
data class SiteFilter(
  val AND: Optional<List<SiteFilter>> = Optional.Absent,
  val city: Optional<String> = Optional.Absent,
  val city_contains: Optional<String> = Optional.Absent,
  val city_ends_with: Optional<String> = Optional.Absent,
  val city_starts_with: Optional<String> = Optional.Absent,
  val country: Optional<String> = Optional.Absent,
  val country_contains: Optional<String> = Optional.Absent,
  val country_ends_with: Optional<String> = Optional.Absent,
  val country_starts_with: Optional<String> = Optional.Absent,
  val dataSourceCount: Optional<Int> = Optional.Absent,
  val dataSourceCount_gte: Optional<Int> = Optional.Absent,
  val dataSourceCount_lt: Optional<Int> = Optional.Absent,
  val name: Optional<String> = Optional.Absent,
  val name_contains: Optional<String> = Optional.Absent,
  val name_ends_with: Optional<String> = Optional.Absent,
  val name_starts_with: Optional<String> = Optional.Absent,
  val OR: Optional<List<SiteFilter>> = Optional.Absent,
  val ownerEmailAddress: Optional<String> = Optional.Absent,
  val ownerEmailAddress_contains: Optional<String> = Optional.Absent,
  val ownerEmailAddress_ends_with: Optional<String> = Optional.Absent,
  val ownerEmailAddress_starts_with: Optional<String> = Optional.Absent,
  val ownerFirstName: Optional<String> = Optional.Absent,
  val ownerFirstName_contains: Optional<String> = Optional.Absent,
  val ownerFirstName_ends_with: Optional<String> = Optional.Absent,
  val ownerFirstName_starts_with: Optional<String> = Optional.Absent,
  val ownerLastName: Optional<String> = Optional.Absent,
  val ownerLastName_contains: Optional<String> = Optional.Absent,
  val ownerLastName_ends_with: Optional<String> = Optional.Absent,
  val ownerLastName_starts_with: Optional<String> = Optional.Absent
)
