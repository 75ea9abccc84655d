/*
 * Carries one scheduler update, where only id is required and every other field stays
 * Optional.Absent unless set.
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * Both list fields are nullable and may also hold null entries.
 */
data class ErrorMessageSchedulerUpdateInput(
  val errorClasses: Optional<List<ErrorClass?>?> = Optional.Absent,
  val errorUserIds: Optional<List<Long?>?> = Optional.Absent,
  val id: Long,
  val messageName: Optional<String?> = Optional.Absent,
  val status: Optional<ErrorMessageStatus?> = Optional.Absent,
  val transmissionTime: Optional<ErrorMessageTransmissionTime?> = Optional.Absent
)
