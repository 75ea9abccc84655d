/*
 * Create input where serialNumber is required and machineId stays absent unless supplied.
 */
package common.type

import com.apollographql.apollo3.api.Optional

data class QuatefenSettingsCreateInput(
  val machineId: Optional<String?> = Optional.Absent,
  val serialNumber: String
)
