/*
 * Maps the schema's Date scalar to the common.date.DateTime Kotlin type.
 */
package common.type

import com.apollographql.apollo3.api.CustomScalarType

class QuatefenDate {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "common.date.DateTime")
  }
}
