/*
 * Password reset input: one email address, with language and template name absent by default.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class EmailPasswordResetInput(
  val emailAddress: String,
  val language: Optional<String?> = Optional.Absent,
  val templateName: Optional<String?> = Optional.Absent,
)
