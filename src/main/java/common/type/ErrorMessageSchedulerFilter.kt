/*
 * Holds filter criteria for error message schedulers as an immutable value. Every field defaults
 * to Optional.Absent, meaning not given, which is distinct from Optional.Present(null).
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * AND and OR nest lists of this same type, so criteria can combine recursively to any depth.
 */
data class ErrorMessageSchedulerFilter(
  val AND: Optional<List<ErrorMessageSchedulerFilter>?> = Optional.Absent,
  val messageName: Optional<String?> = Optional.Absent,
  val messageName_contains: Optional<String?> = Optional.Absent,
  val messageName_ends_with: Optional<String?> = Optional.Absent,
  val messageName_starts_with: Optional<String?> = Optional.Absent,
  val OR: Optional<List<ErrorMessageSchedulerFilter>?> = Optional.Absent,
  val siteId: Optional<Long?> = Optional.Absent,
  val status: Optional<ErrorMessageStatus?> = Optional.Absent,
  val transmissionTime: Optional<ErrorMessageTransmissionTime?> = Optional.Absent
)
