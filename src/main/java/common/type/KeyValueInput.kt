/*
 * Input pairing a required key with a nullable value left absent unless explicitly set.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class KeyValueInput(
  val key: String,
  val value: Optional<String?> = Optional.Absent
)
