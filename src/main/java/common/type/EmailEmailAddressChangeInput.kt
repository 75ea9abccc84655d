/*
 * Input carrying a new email address; language and template name default to absent.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class EmailEmailAddressChangeInput(
  val language: Optional<String?> = Optional.Absent,
  val newEmailAddress: String,
  val templateName: Optional<String?> = Optional.Absent,
)
