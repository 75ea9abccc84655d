/*
 * Update input where both fields default to absent, so only the fields a caller supplies are sent.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class QuatefenSettingsUpdateInput(
  val machineId: Optional<String?> = Optional.Absent,
  val serialNumber: Optional<String?> = Optional.Absent
)
