/*
 * Builds data-source creation input where only name is required; every other field defaults to
 * Optional.Absent, so it is left out unless wrapped in Optional.Present.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class DataSourceCreateInput(
  val credentialData: Optional<List<DictionaryOfStringAndObjectInput>?> = Optional.Absent,
  val credentialSettings: Optional<CredentialSettingsCreateInput?> = Optional.Absent,
  val defaultSiteId: Optional<Long?> = Optional.Absent,
  val metadata: Optional<List<KeyValueInput>?> = Optional.Absent,
  val name: String,
  val storageCustomContainer: Optional<String?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent,
)
