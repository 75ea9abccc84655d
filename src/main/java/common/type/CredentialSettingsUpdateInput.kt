/*
 * Same shape for updates: Absent leaves the field out, Present(null) sends null.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class CredentialSettingsUpdateInput(
  val quatefenSettings: Optional<QuatefenSettingsUpdateInput?> = Optional.Absent,
)
