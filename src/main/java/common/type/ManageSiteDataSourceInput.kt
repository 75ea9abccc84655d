/*
 * Input that selects a site's data source by identifier and credential type and sets whether it is
 * active; every field is required.
 */
package common.type

data class ManageSiteDataSourceInput(
  val dataSourceCredentialType: DataSourceCredentialType,
  val dataSourceUniqueIdentifier: String,
  val isActive: Boolean,
  val siteId: Long
)
