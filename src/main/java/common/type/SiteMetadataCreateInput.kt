/*
 * Holds three required input values: a key and value string, and siteId.
 */
package common.type

data class SiteMetadataCreateInput(
  val key: kotlin.String,
  val siteId: kotlin.Long,
  val value: kotlin.String
)
