/*
 * Wraps optional creation settings, omitted by default, which differs from an explicit null.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class CredentialSettingsCreateInput(
  val quatefenSettings: Optional<QuatefenSettingsCreateInput?> = Optional.Absent,
)
