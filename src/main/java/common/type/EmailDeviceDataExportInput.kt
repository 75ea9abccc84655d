/*
 * Input requiring language and templateName; emailAddress defaults to Optional.Absent.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class EmailDeviceDataExportInput(
  val emailAddress: Optional<String?> = Optional.Absent,
  val language: String,
  val templateName: String,
)
