/*
 * Input with a required userId; language and templateName default to Optional.Absent.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class EmailConfirmationSendInput(
  val language: Optional<String?> = Optional.Absent,
  val templateName: Optional<String?> = Optional.Absent,
  val userId: Long,
)
