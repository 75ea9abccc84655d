/*
 * Carries the fields for updating one data source, identified by the required id.
 */
package common.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field except id defaults to Optional.Absent, which Apollo leaves out of the request.
 * Optional.Present(null) instead sends an explicit null.
 */
data class DataSourceUpdateInput(
  val credentialData: Optional<List<DictionaryOfStringAndObjectInput>?> = Optional.Absent,
  val credentialSettings: Optional<CredentialSettingsUpdateInput?> = Optional.Absent,
  val defaultSiteId: Optional<Long?> = Optional.Absent,
  val id: Int,
  val name: Optional<String?> = Optional.Absent,
  val status: Optional<DataSourceStatus?> = Optional.Absent,
  val storageCustomContainer: Optional<String?> = Optional.Absent,
  val timezone: Optional<String?> = Optional.Absent,
)
