/*
 * Input for creating an error message scheduler on a site; every field is required.
 */
package common.type

data class ErrorMessageSchedulerCreateInput(
  val errorClasses: List<ErrorClass>,
  val errorUserIds: List<Long>,
  val messageName: String,
  val siteId: Long,
  val status: ErrorMessageStatus,
  val transmissionTime: ErrorMessageTransmissionTime,
)
