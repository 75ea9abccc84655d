package common.type

import com.apollographql.apollo3.api.Optional

/**
 * An update to a site metadata entry
 */
data class SiteMetadataUpdateInput(
  val id: Long,
  /**
   * The new key
   */
  val key: Optional<String?> = Optional.Absent,
  /**
   * The new value
   */
  val value: Optional<String?> = Optional.Absent,
)
